/*
 * Keeps each chat's sent and received items (texts and photos) as state flows for the UI, and
 * carries them over a relay socket, encrypted per contact with a Signal session cipher. Outgoing
 * items are framed with a byte header and cut into chunks. They are encrypted and sent at once, or
 * queued until the contact's prekey bundle reaches onBundle, which flushes the queues and resends
 * kept chunks. Incoming frames are decrypted in onRelayFrame and dispatched by inner type in
 * onRelayed. init must run first, since most methods return early without a cipher; reset tears
 * everything down; a 20-second loop expires items, drops stale assemblies and enforces the photo
 * cache limit.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.SignalProtocolAddress

object ChatUploadManager {

    /**
     * The current account. removeAccountDevice and removeDevice replace it with a copy, and reset
     * sets it to null; it is volatile so other threads read the newest one.
     */
    @JvmField
    @Volatile var account: Account? = null
    @JvmField
    @Volatile var selfId: String? = null
    @JvmField
    var socketClient: SocketClient? = null
    @JvmField
    var signalCipher: SignalSessionCipher? = null
    /**
     * IO scope with a SupervisorJob that runs runCleanupLoop. reset cancels it, which ends the
     * loop at its next delay.
     */
    var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
    @JvmField
    @Volatile var accountListener: ((Account) -> Unit)? = null

    /**
     * Chat hash hex → that chat's items, in the order they were tracked. The map is replaced,
     * never mutated. Read-modify-write sequences that must not lose a concurrent append run under
     * synchronized(pendingByChat).
     */
    private val pendingByChat = MutableStateFlow<Map<String, List<PendingFile>>>(emptyMap())
    @JvmField
    val pendingByChatView = pendingByChat.asStateFlow()

    private val recipientsFlow = MutableStateFlow<List<Chat>>(emptyList())
    @JvmField
    val recipientsView = recipientsFlow.asStateFlow()

    private val statusFlow = MutableStateFlow<List<PeerInfo>>(emptyList())
    @JvmField
    val statusView = statusFlow.asStateFlow()

    private val syncStateFlow = MutableStateFlow<Set<String>>(emptySet())
    val syncStateView = syncStateFlow.asStateFlow()

    /**
     * SU while setSyncing(true) is in effect, GIU otherwise and after reset.
     */
    private val uploadStateFlow = MutableStateFlow(UploadState.GIU)
    @JvmField
    val uploadStateView = uploadStateFlow.asStateFlow()

    /**
     * The alert text. Failures, the cache limit and showError set it; null hides the alert.
     */
    private val errorFlow = MutableStateFlow<String?>(null)
    @JvmField
    val errorView = errorFlow.asStateFlow()

    /**
     * Per chat hex, the number of non-local items tracked since the chat was last cleared. This
     * flow is public and mutable.
     */
    @JvmField
    val retryCountFlow = MutableStateFlow<Map<String, Int>>(emptyMap())
    @JvmField
    val retryCountView = retryCountFlow.asStateFlow()

    // Last message text per chat id; the chat's receive side fills it.
    private val previewsFlow = MutableStateFlow<Map<String, String>>(emptyMap())
    @JvmField
    val previews = previewsFlow.asStateFlow()

    // (chat hex id, file id, encoded chunk)
    private val queuedChunks = Collections.synchronizedList(mutableListOf<Triple<String, Any, Any>>())
    /**
     * Key "chatHex:fileId" → a partly received file. An entry is removed once complete, after 10
     * idle minutes, or on reset.
     */
    private val chunkAssemblies = Collections.synchronizedMap(mutableMapOf<String, ChunkAssembly>())
    private val completedIds = Collections.synchronizedSet(mutableSetOf<String>())
    // (chat hex id, command type, command text)
    private val queuedCommands = Collections.synchronizedList(mutableListOf<Triple<String, Any, Any>>())
    /**
     * Chat hex → file id → framed plaintext chunks, kept so resendPendingEntries can re-encrypt
     * them under a new session. Entries are dropped on the relay's acknowledgement
     * (onFileComplete), on expiry, by clearPending and by reset.
     */
    private val sentChunksByChat = Collections.synchronizedMap(mutableMapOf<String, MutableMap<String, List<ByteArray>>>())

    /**
     * Reads the current snapshot; an unknown chat gives an empty list.
     */
    fun pendingFor(chat: Chat): List<PendingFile> {
        return pendingByChat.value[chat.hashHex()] ?: emptyList()
    }

    fun findPending(chat: Chat, fileId: String): PendingFile? {
        return pendingFor(chat).find { it.id == fileId }
    }

    /**
     * Appends the item to the chat's list. It then raises that chat's count, but only for items
     * that came from the contact and only in chats other than selfId.
     */
    fun trackPending(chat: Chat, pending: PendingFile) {
        // Under the lock that the cleanup's and the cache limit's write-backs hold.
        synchronized(pendingByChat) {
            // The read and the write share one lock, so two concurrent appends cannot overwrite
            // each other.
            val list = pendingFor(chat)
            pendingByChat.value += chat.hashHex() to (list + pending)
        }
        if (!pending.isLocal && chat.hashHex() != selfId) {
            // Copy, modify and replace, so the flow gets a new map rather than a mutated one.
            val retries = retryCountFlow.value.toMutableMap()
            val prev = retries[chat.hashHex()] ?: 0
            retries[chat.hashHex()] = prev + 1
            retryCountFlow.value = retries
        }
    }

    /**
     * Drops the chat's count, items and kept chunks, wipes each removed item with clear(), then
     * recomputes previews.
     */
    fun clearPending(chat: Chat) {
        val retries = retryCountFlow.value.toMutableMap()
        retries.remove(chat.hashHex())
        retryCountFlow.value = retries

        // With no items for the chat, only the count is reset; its kept chunks and previews stay
        // as they are.
        val removed = pendingByChat.value[chat.hashHex()] ?: return
        val map = pendingByChat.value.toMutableMap()
        map.remove(chat.hashHex())
        pendingByChat.value = map
        for (item in removed) {
            item.clear()
        }
        sentChunksByChat.remove(chat.hashHex())
        refreshPreviews()
    }

    /** Each chat's last text, for the chat list. */
    private fun refreshPreviews() {
        previewsFlow.value = pendingByChat.value.mapNotNull { (chatId, list) ->
            list.lastOrNull { it.text != null }?.text?.let { chatId to it }
        }.toMap()
    }

    /**
     * Rewrites the chat's entry with a copy of its current list. Item-level changes travel through
     * each item's own status, progress and data holders.
     */
    fun savePending(chat: Chat) {
        val list = pendingFor(chat).toList()
        pendingByChat.value += chat.hashHex() to list
    }

    /**
     * An unknown file id changes no status, but the chat's entry is still rewritten.
     */
    fun updateStatus(chat: Chat, fileId: String, status: SendStatus) {
        findPending(chat, fileId)?.status?.value = status
        savePending(chat)
    }

    /**
     * Keeps the framed chunks for later resends before anything is sent. With a session, the
     * chunks go out now. Without one, each chunk is queued and sendMessage asks the relay for the
     * bundle, whose reply arrives at onBundle. Without a cipher, nothing is kept or sent.
     */
    fun enqueueChunks(chat: Chat, fileId: String, chunks: List<ByteArray>) {
        val cipher = signalCipher ?: return
        synchronized(sentChunksByChat) {
            sentChunksByChat.getOrPut(chat.hashHex()) { mutableMapOf() }[fileId] = chunks
        }
        if (cipher.hasSession(chat)) {
            sendChunks(chat, fileId, chunks)
        } else {
            for (chunk in chunks) {
                queuedChunks.add(Triple(chat.hashHex(), fileId, chunk))
            }
            socketClient?.sendMessage(chat.hash)
        }
    }

    /**
     * Encrypts each chunk on its own with encrypt2 and sends it with the chat hash and the file id
     * as raw bytes. Any chunk the socket refuses is queued again. The status becomes INVIATO only
     * if every chunk went out, otherwise FALLITO. An exception ends the loop and marks the item
     * FALLITO.
     */
    fun sendChunks(chat: Chat, fileId: String, chunks: List<ByteArray>) {
        val cipher = signalCipher ?: return
        // A 16-character hex id gives the 8 id bytes.
        val fileIdHex = hexToBytes(fileId)
        try {
            var allSent = true
            for (chunk in chunks) {
                val (type, body) = cipher.encrypt2(chat, chunk)
                // A null socket counts as not sent.
                val sent = socketClient?.sendData(type, chat.hash, fileIdHex, body) == true
                if (!sent) {
                    queuedChunks.add(Triple(chat.hashHex(), fileId, chunk))
                    allSent = false
                }
            }
            updateStatus(chat, fileId, if (allSent) SendStatus.INVIATO else SendStatus.FALLITO)
        } catch (e: SecurityException) {
            updateStatus(chat, fileId, SendStatus.FALLITO)
            errorFlow.value = e.message
        } catch (e: Exception) {
            updateStatus(chat, fileId, SendStatus.FALLITO)
        }
    }

    /**
     * Copies the chat's kept files under the lock, then sends outside it. Each file is
     * re-encrypted under the current session.
     */
    fun resendPendingEntries(chat: Chat) {
        val chunksMap = synchronized(sentChunksByChat) {
            sentChunksByChat[chat.hashHex()]?.toMap()
        } ?: return
        for ((fileId, chunks) in chunksMap) {
            sendChunks(chat, fileId, chunks)
        }
    }

    /**
     * Removes this chat's queued chunks in one locked step, then sends them grouped by file id.
     * groupBy keeps their queue order within each file. Chunks that fail again are put back by
     * sendChunks.
     */
    fun flushQueuedChunks(chat: Chat) {
        val items = synchronized(queuedChunks) {
            val matching = queuedChunks.filter { it.first == chat.hashHex() }
            queuedChunks.removeAll(matching)
            matching
        }
        val grouped = items.groupBy { it.second as String }
        for ((fileId, chunks) in grouped) {
            sendChunks(chat, fileId, chunks.map { it.third as ByteArray })
        }
    }

    /**
     * Same take-then-send pattern as flushQueuedChunks. The type was stored as an Int behind Any.
     */
    fun retryQueuedCommands(chat: Chat) {
        val toSend = synchronized(queuedCommands) {
            val matching = queuedCommands.filter { it.first == chat.hashHex() }
            queuedCommands.removeAll(matching)
            matching
        }
        for (item in toSend) {
            sendCommand(chat, (item.second as Number).toInt(), item.third as String)
        }
    }

    /**
     * Stores one chunk of an incoming file. The first frame seen fixes the expected count. A chunk
     * outside 0 until expected, or a repeat of a stored index, is ignored entirely: no progress
     * and no acknowledgement. The first valid chunk of an unknown file creates its item through
     * IdGenerator.pendingFileFor. Progress is the number of distinct chunks received. When all
     * have arrived, the file is joined and stored, the assembly is removed, and sendPair
     * acknowledges the relay message id in enc.
     */
    fun onChunkReceived(chat: Chat, frame: DecodedFrame, enc: ByteArray) {
        val key = "${chat.hashHex()}:${frame.fileId}"
        val tracker = synchronized(chunkAssemblies) {
            chunkAssemblies.getOrPut(key) { ChunkAssembly(frame.total, chat.hashHex()) }
        }
        val idx = frame.index
        val chunk = frame.payload
        if (idx in 0 until tracker.expected && tracker.chunks[idx] == null) {
            tracker.chunks[idx] = chunk
            tracker.received++

            var pending = findPending(chat, frame.fileId)
            if (pending == null) {
                val newPending = IdGenerator.pendingFileFor(frame)
                trackPending(chat, newPending)
            }
            val progress = tracker.received
            findPending(chat, frame.fileId)?.progress?.value = progress
            savePending(chat)

            if (tracker.received == tracker.expected) {
                var full: ByteArray? = null
                if (tracker.received == tracker.expected) {
                    // Sums the chunk sizes. Example: 24576 + 24576 + 100 gives a 49252-byte
                    // buffer.
                    var totalLen = 0
                    for (element in tracker.chunks) {
                        totalLen += element?.size ?: 0
                    }
                    val buf = ByteArray(totalLen)
                    var offset = 0
                    // A missing chunk leaves the file unassembled
                    var complete = true
                    // Copies the chunks in index order, so the order they arrived in does not
                    // matter.
                    for (element in tracker.chunks) {
                        if (element == null) {
                            complete = false
                            break
                        }
                        element.copyInto(buf, offset)
                        offset += element.size
                    }
                    if (complete) full = buf
                }
                tracker.release()
                synchronized(chunkAssemblies) {
                    chunkAssemblies.remove(key)
                }
                if (full != null) {
                    val completed = findPending(chat, frame.fileId)
                    if (completed != null) {
                        // Zeroes any bytes the item already held before the whole file replaces
                        // them.
                        completed.bytes()?.fill(0)
                        completed.data.value = full
                        completed.progress.value = completed.progressValue()
                    }
                    savePending(chat)
                    // A newly completed file can push the total past the cache limit.
                    enforceCacheLimit()
                }
                socketClient?.sendPair(chat.hash, enc)
            }
        }
    }

    /**
     * Sums the bytes of all items. At or under 40 MiB (41,943,040 bytes) it stops. Above that,
     * only photos that still hold data are removed and cleared, oldest createdAt first, until the
     * total fits. Example: 45 MiB with 3 MiB photos removes two (45 → 42 → 39). Texts are never
     * removed here. The alert is set whenever the limit was exceeded.
     */
    fun enforceCacheLimit() {
        val fotos = ArrayList<PendingFile>()
        var totalSize = 0
        for (list in pendingByChat.value.values) {
            for (item in list) {
                totalSize += item.bytes()?.size ?: 0
            }
        }
        if (totalSize <= 40 * 1024 * 1024) return

        val all = ArrayList<PendingFile>()
        for (list in pendingByChat.value.values) {
            all.addAll(list)
        }
        for (item in all) {
            if (item.type == MediaType.FOTO && item.bytes() != null) {
                fotos.add(item)
            }
        }
        fotos.sortBy { it.createdAt }

        // The snapshot and its write-back under one lock, so a file tracked meanwhile is not lost.
        synchronized(pendingByChat) {
            val newMap = pendingByChat.value.toMutableMap()
            for (item in fotos) {
                if (totalSize <= 40 * 1024 * 1024) break
                val bytes = item.bytes()
                totalSize -= bytes?.size ?: 0
                // Finds the chat whose list holds an item with this id.
                val chatEntry = newMap.entries.find { entry -> entry.value.any { it.id == item.id } }
                if (chatEntry != null) {
                    val list = newMap[chatEntry.key]!!.toMutableList()
                    list.remove(item)
                    newMap[chatEntry.key] = list
                }
                item.clear()
            }
            pendingByChat.value = newMap
        }
        errorFlow.value = LocalizedStrings.translate("Alcune foto vecchie sono state bruciate per non far uccidere l'app dal sistema.")
    }

    /**
     * Only the state changes when syncing is false. When true, it publishes the account's
     * registration id, signed prekey and Kyber prekey (with signatures) and identity key as JSON
     * after a 0x03 byte. It sends the encoded account only if inAddressBook, then the full contact
     * hash list, then 0x08 (whose reply is onPublicList) and 0x0B. Last, for each contact it
     * flushes queued chunks if a session exists, or asks for the bundle.
     */
    fun setSyncing(syncing: Boolean) {
        uploadStateFlow.value = if (syncing) UploadState.SU else UploadState.GIU
        if (syncing) {
            val acc = account ?: return
            val cipher = signalCipher ?: return
            val identity = cipher.identityHolder
            val json = JSONObject()
            json.put("regId", identity.registrationId)
            // Device id is always 1, the same device SignalProtocolAddress uses in
            // removeAccountDevice.
            json.put("devId", 1)
            json.put("spkId", cipher.signedPreKeyId)
            // NO_WRAP keeps line breaks out of the JSON strings.
            json.put("spk", Base64.encodeToString(cipher.signedPreKeyPair.publicKey.serialize(), Base64.NO_WRAP))
            json.put("spkSig", Base64.encodeToString(cipher.signedPreKeySignature, Base64.NO_WRAP))
            json.put("ik", Base64.encodeToString(identity.identityKeyPair.publicKey.serialize(), Base64.NO_WRAP))
            json.put("kpkId", cipher.kyberPreKeyId)
            json.put("kpk", Base64.encodeToString(cipher.kyberKeyPair.publicKey.serialize(), Base64.NO_WRAP))
            json.put("kpkSig", Base64.encodeToString(cipher.kyberPreKeySignature, Base64.NO_WRAP))
            val keysJson = json.toString()
            socketClient?.send(byteArrayOf(0x03) + keysJson.toByteArray(Charsets.UTF_8))
            if (acc.inAddressBook) {
                socketClient?.send(byteArrayOf(0x07) + Crypto.encodeAccount(acc.name, acc))
            }
            socketClient?.sendBatch(ArrayList(acc.contacts.map { it.hash }))
            socketClient?.send(byteArrayOf(0x08))
            socketClient?.send(byteArrayOf(0x0B))
            for (chat in acc.contacts) {
                if (cipher.hasSession(chat)) {
                    flushQueuedChunks(chat)
                } else {
                    socketClient?.sendMessage(chat.hash)
                }
            }
        }
    }

    /**
     * Does nothing if a client already exists. It sets the account and recipients, builds the
     * cipher and scope, connects the client with this object as its handler, stores the client,
     * and starts the cleanup loop.
     */
    @JvmStatic
    fun init(acc: Account) {
        if (socketClient != null) return
        account = acc
        recipientsFlow.value = acc.contacts
        // The cipher's callback does nothing here.
        signalCipher = SignalSessionCipher(acc) { _, _ -> }
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val client = SocketClient(acc.relay, acc.transportKeyPair, this)
        client.connect()
        socketClient = client
        coroutineScope?.launch { runCleanupLoop() }
        // Outgoing call signals go through sendCommand as kind-0x04 packets, which onRelayed's
        // type 4 hands back to CallManager.handleSignal on the other phone.
        CallManager.signalingListener = { peer, type, payload ->
            sendCommand(peer, type, payload)
        }
        // onDone runs in both cases. Without a session, the bundle is requested first, so the
        // commands sendCommand queues meanwhile go out once onBundle runs.
        CallManager.startupAction = { chat, onDone ->
            val cipher = signalCipher
            if (cipher != null && cipher.hasSession(chat)) {
                onDone()
            } else {
                socketClient?.sendMessage(chat.hash)
                onDone()
            }
        }
    }

    /**
     * Tears everything down in order. It sends the hang-up, stops the cleanup loop, closes the
     * socket with the normal-closure code 1000 and stops the HTTP client's dispatcher threads. It
     * then drops the cipher, empties and wipes all items, releases assemblies, clears queues and
     * flows, and ends any call.
     */
    @JvmStatic
    fun reset() {
        // An active call's hang-up leaves while the session and the socket are still there.
        if (CallManager.isCallActive()) {
            CallManager.currentPeer?.let { sendCommand(it, 4, "") }
        }
        coroutineScope?.cancel()
        coroutineScope = null
        val client = socketClient
        if (client != null) {
            client.stopped.set(true)
            client.connected = false
            client.webSocket?.close(1000, null)
            client.webSocket = null
            client.client.dispatcher.executorService.shutdown()
        }
        socketClient = null
        signalCipher = null
        // The map is emptied before its items are wiped, so the flow no longer lists them by then.
        val pending = pendingByChat.value
        pendingByChat.value = emptyMap()
        refreshPreviews()
        retryCountFlow.value = emptyMap()
        val allPending = ArrayList<PendingFile>()
        for (list in pending.values) {
            allPending.addAll(list)
        }
        for (item in allPending) {
            item.clear()
        }
        synchronized(sentChunksByChat) {
            sentChunksByChat.clear()
        }
        synchronized(chunkAssemblies) {
            for (assembly in chunkAssemblies.values) {
                assembly.release()
            }
            chunkAssemblies.clear()
        }
        account = null
        recipientsFlow.value = emptyList()
        statusFlow.value = emptyList()
        syncStateFlow.value = emptySet()
        uploadStateFlow.value = UploadState.GIU
        queuedChunks.clear()
        completedIds.clear()
        synchronized(sentChunksByChat) {
            sentChunksByChat.clear()
        }
        synchronized(queuedCommands) {
            queuedCommands.clear()
        }
        // With signalCipher already null, the listener's sendCommand returns at once; endCall
        // still runs.
        if (CallManager.isCallActive()) {
            CallManager.currentPeer?.let {
                CallManager.signalingListener?.invoke(it, 4, "")
            }
            CallManager.endCall(null)
        }
    }

    @JvmStatic
    fun sendCommand(chat: Chat, type: Int, cmd: String) {
        val cipher = signalCipher ?: return
        if (!cipher.hasSession(chat)) {
            synchronized(queuedCommands) {
                queuedCommands.add(Triple(chat.hashHex(), type, cmd))
            }
            socketClient?.sendMessage(chat.hash)
            return
        }
        try {
            // Payload size is 19 + command bytes: 1 + 1 + 8 + 8 + 1. Example: "ok" gives 21 bytes.
            // type.toByte keeps only the low 8 bits.
            val cmdBytes = cmd.toByteArray(Charsets.UTF_8)
            // Header: kind, version, timestamp, 8 zero id bytes, command type
            val payload = ByteBuffer.allocate(19 + cmdBytes.size).apply {
                put(0x04.toByte())
                put(0x01.toByte())
                putLong(0L)
                put(ByteArray(8))
                put(type.toByte())
                put(cmdBytes)
            }.array()
            val (encType, body) = cipher.encrypt2(chat, payload)
            socketClient?.sendData(encType, chat.hash, hexToBytes(IdGenerator.newId()), body)
        } catch (e: Throwable) {}
    }

    /**
     * The same 19-byte header as sendCommand, with kind 0x03 and no body. Without a session it
     * sends nothing and queues nothing.
     */
    fun sendSimpleCommand(chat: Chat, type: Int) {
        val cipher = signalCipher ?: return
        if (!cipher.hasSession(chat)) return
        try {
            val payload = ByteBuffer.allocate(19).apply {
                put(0x03.toByte())
                put(0x01.toByte())
                putLong(0L)
                put(ByteArray(8))
                put(type.toByte())
            }.array()
            val (encType, body) = cipher.encrypt2(chat, payload)
            socketClient?.sendData(encType, chat.hash, hexToBytes(IdGenerator.newId()), body)
        } catch (e: Throwable) {}
    }

    /**
     * Decodes the image bounds only, then picks a power-of-two sample size that keeps the decoded
     * long side at or above 1600. Example: 6000 px halves once to 3000 (scale 2), since 1500 <
     * 1600. It then scales the long side down to exactly 1600, applies the EXIF orientation and
     * re-encodes as JPEG at quality 80. An unreadable image only sets the alert.
     */
    fun sendImage(chat: Chat, data: ByteArray) {
        val acc = account ?: return
        // A failed EXIF read counts as orientation 1, normal.
        val orientation = runCatching {
            ExifInterface(ByteArrayInputStream(data))
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }.getOrDefault(1)

        var image: ImageData?
        var full: Bitmap? = null
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, opts)
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            image = null
        } else {
            val maxDim = maxOf(opts.outWidth, opts.outHeight)
            var scale = 1
            var s = maxDim
            while (s / 2 >= 1600) {
                s /= 2
                scale *= 2
            }
            val decodeOpts = BitmapFactory.Options().apply {
                inSampleSize = scale
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            full = BitmapFactory.decodeByteArray(data, 0, data.size, decodeOpts)
            if (full != null) {
                var bmp = full
                val maxSide = maxOf(bmp.width, bmp.height)
                // Keeps the aspect ratio. Example: 3000 × 2000 with k = 0.5333 gives 1600 × 1066.
                if (maxSide > 1600) {
                    val k = 1600f / maxSide
                    val w = (bmp.width * k).toInt().coerceAtLeast(1)
                    val h = (bmp.height * k).toInt().coerceAtLeast(1)
                    val scaled = Bitmap.createScaledBitmap(bmp, w, h, true)
                    // createScaledBitmap may return the same bitmap; it is recycled only when a
                    // new one replaced it.
                    if (scaled !== bmp) {
                        bmp.recycle()
                    }
                    bmp = scaled
                }
                val matrix = Matrix()
                var rotated = true
                // EXIF 2 and 4 mirror horizontally and vertically, 3, 6 and 8 rotate 180°, 90° and
                // 270°. 5, 7 and any other value leave the image as decoded.
                when (orientation) {
                    1 -> rotated = false
                    2 -> matrix.postScale(-1f, 1f)
                    3 -> matrix.postRotate(180f)
                    4 -> matrix.postScale(1f, -1f)
                    6 -> matrix.postRotate(90f)
                    8 -> matrix.postRotate(270f)
                    else -> rotated = false
                }
                if (rotated) {
                    val rotatedBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                    if (rotatedBmp !== bmp) {
                        bmp.recycle()
                    }
                    bmp = rotatedBmp
                }
                val out = ByteArrayOutputStream(256 * 1024)
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                val width = bmp.width
                val height = bmp.height
                bmp.recycle()
                image = ImageData(out.toByteArray(), width, height)
            } else {
                image = null
            }
        }
        val ready = image ?: run {
            errorFlow.value = LocalizedStrings.translate("Quell'immagine non è leggibile.")
            return
        }
        // The caller's array is zeroed here, so it must not be reused after this call.
        data.fill(0)
        val id = IdGenerator.newId()
        val now = System.currentTimeMillis()
        // 24 KiB chunks. Example: a 60,000-byte JPEG gives (60000 + 24575) / 24576 = 3 chunks of
        // 24576, 24576 and 10848 bytes.
        val chunkSize = 24576
        val chunks = ArrayList<ByteArray>((ready.bytes.size + chunkSize - 1) / chunkSize)
        var offset = 0
        while (offset < ready.bytes.size) {
            val end = minOf(offset + chunkSize, ready.bytes.size)
            chunks.add(ready.bytes.copyOfRange(offset, end))
            offset = end
        }
        // TTL hours to milliseconds. Example: 24 h adds 86,400,000 ms.
        val expiresAt = now + acc.ttlHours.toLong() * 60 * 60 * 1000
        // The item is tracked before any network step, so it shows at once while its status waits
        // for sendChunks.
        trackPending(chat, PendingFile(
            id, MediaType.FOTO, ready.bytes, now,
            expiresAt, ready.width, ready.height, 0,
            chunks.size, chunks.size, null, null,
            true
        ))
        // Header: kind, ttl hours, timestamp, 8 id bytes, index, count, width, height
        val payloads = chunks.mapIndexed { idx, chunk ->
            val idBytes = ByteArray(8)
            // The first 16 hex characters of the id become 8 bytes, the same result as hexToBytes.
            for (i in 0 until 8) {
                val hex = id.substring(i * 2, i * 2 + 2)
                idBytes[i] = hex.toInt(16).toByte()
            }
            // The header is 26 bytes: 1 + 1 + 8 + 8 + 2 + 2 + 2 + 2. The TTL is clamped to 1..168
            // so it fits a signed byte (200 becomes 168). Width and height are at most 1600 here,
            // so they fit a short.
            ByteBuffer.allocate(26 + chunk.size).apply {
                put(0x02.toByte()); put(acc.ttlHours.coerceIn(1, 168).toByte())
                putLong(now)
                put(idBytes)
                putShort(idx.toShort())
                putShort(chunks.size.toShort())
                putShort(ready.width.toShort())
                putShort(ready.height.toShort())
                put(chunk)
            }.array()
        }
        // The framed payloads, not the raw JPEG slices, are what is kept, queued and encrypted.
        enqueueChunks(chat, id, payloads)
    }

    /**
     * Sends the cached "me" file as a single encrypted kind-0x06 message: an 18-byte header (1 + 1
     * + 8 + 8), then the file. There is no chunking and no queueing. Nothing is sent without a
     * session or when the file is missing or unreadable. On the receiving side, onRelayed's type 6
     * stores these bytes as this contact's avatar.
     */
    @JvmStatic
    fun sendBackup(chat: Chat) {
        val cipher = signalCipher ?: return
        if (!cipher.hasSession(chat)) return
        val file = CacheFiles.forName("me")
        val data = if (file != null && file.exists()) {
            try { file.readBytes() } catch (t: Throwable) { null }
        } else { null }
        val contactData = data ?: return
        val acc = account ?: return
        try {
            val id = IdGenerator.newId()
            val now = System.currentTimeMillis()
            val payload = ByteBuffer.allocate(18 + contactData.size).apply {
                put(0x06.toByte()); put(acc.ttlHours.coerceIn(1, 168).toByte())
                putLong(now)
                val idBytes = ByteArray(8)
                for (i in 0 until 8) {
                    val hex = id.substring(i * 2, i * 2 + 2)
                    idBytes[i] = hex.toInt(16).toByte()
                }
                put(idBytes)
                put(contactData)
            }.array()
            val (encType, body) = cipher.encrypt2(chat, payload)
            socketClient?.sendData(encType, chat.hash, hexToBytes(IdGenerator.newId()), body)
        } catch (e: Throwable) {}
    }

    /**
     * Runs every 20 seconds until the scope is cancelled. It removes items whose expiresAt has
     * passed, wipes them and drops their kept chunks. It writes the map back and refreshes
     * previews only if some chat changed. It then releases assemblies idle for over 10 minutes
     * (600,000 ms) and enforces the cache limit.
     */
    suspend fun runCleanupLoop() {
        while (true) {
            delay(20000)
            val now = System.currentTimeMillis()
            // The snapshot and its write-back under one lock, so a file tracked meanwhile is not lost.
            synchronized(pendingByChat) {
                val newMap = pendingByChat.value.toMutableMap()
                var changed = false
                for ((chatId, list) in pendingByChat.value) {
                    val expired = list.filter { now >= it.expiresAt }
                    if (expired.isNotEmpty()) {
                        newMap[chatId] = list.filter { item -> !expired.contains(item) }
                        for (item in expired) {
                            item.clear()
                        }
                        // Taken inside the pendingByChat lock, so this path holds both locks in
                        // that order.
                        synchronized(sentChunksByChat) {
                            val sentMap = sentChunksByChat[chatId]
                            for (item in expired) {
                                sentMap?.remove(item.id)
                            }
                        }
                        changed = true
                    }
                }
                if (changed) {
                    pendingByChat.value = newMap
                    refreshPreviews()
                }
            }
            synchronized(chunkAssemblies) {
                // Collected first and removed after the loop, since removing from a map while
                // iterating it throws ConcurrentModificationException.
                val toRemove = HashMap<String, ChunkAssembly>()
                for ((key, value) in chunkAssemblies) {
                    if (now - value.lastUpdated > 10 * 60 * 1000) {
                        toRemove[key] = value
                        value.release()
                    }
                }
                for (key in toRemove.keys) {
                    chunkAssemblies.remove(key)
                }
            }
            enforceCacheLimit()
        }
    }

    /**
     * Two hex characters per byte; a trailing odd character is ignored. Example: "0aff" gives [10,
     * -1]. A non-hex pair throws NumberFormatException.
     */
    fun hexToBytes(hex: String): ByteArray {
        val result = ByteArray(hex.length / 2)
        for (i in result.indices) {
            val s = hex.substring(i * 2, i * 2 + 2)
            result[i] = s.toInt(16).toByte()
        }
        return result
    }

    /**
     * Deletes the contact's Signal session (device 1) and ignores any failure. It clears the
     * chat's items and removes the contact by hash content. It then publishes the new account to
     * the flow and the listener, and sends the shorter hash list to the relay.
     */
    fun removeAccountDevice(chat: Chat) {
        val acc = account ?: return
        val signal = signalCipher
        if (signal != null) {
            try {
                signal.protocolStore.deleteSession(SignalProtocolAddress(chat.hashHex(), 1))
            } catch (t: Throwable) {}
        }
        clearPending(chat)
        val contacts = acc.contacts.filter { !it.hash.contentEquals(chat.hash) }
        val updated = acc.copy(contacts = contacts)
        account = updated
        recipientsFlow.value = contacts
        accountListener?.invoke(updated)
        socketClient?.sendBatch(ArrayList(contacts.map { it.hash }))
    }

    /** Shows [text] in the app's alert; null takes it away. */
    @JvmStatic
    fun showError(text: String?) {
        errorFlow.value = text
    }

    /**
     * Removes any contact with the same hash and appends chat at the end, so a known contact is
     * replaced and a new one added. onRelayed's type 6 uses it to store a contact's new avatar.
     * The new hash list goes to the relay.
     */
    fun removeDevice(chat: Chat) {
        val acc = account ?: return
        val contacts = acc.contacts.filter { !it.hash.contentEquals(chat.hash) }
        val updated = acc.copy(contacts = contacts + chat)
        account = updated
        recipientsFlow.value = updated.contacts
        accountListener?.invoke(updated)
        socketClient?.sendBatch(ArrayList(updated.contacts.map { it.hash }))
    }

    fun findChatByHash(hash: ByteArray): Chat? {
        // Lowercase, two digits per byte; %x on a negative byte gives its unsigned value, so -1
        // gives "ff". Only contacts in recipientsView can match.
        val hex = hash.joinToString("") { "%02x".format(it) }
        return recipientsFlow.value.find { it.hashHex() == hex }
    }

    /** A contact's prekey bundle from the relay (reply to 0x04): the session, then what waited for it. */
    fun onBundle(hash: ByteArray, bundle: ByteArray) {
        // An unknown hash or a missing cipher drops the bundle.
        val chat = findChatByHash(hash) ?: return
        val cipher = signalCipher ?: return
        try {
            cipher.processPreKeyBundle(chat, bundle)
        } catch (e: SecurityException) {
            errorFlow.value = e.message
            return
        } catch (e: Exception) {
            WarningLog.log("bundle di ${chat.name} non valido: $e")
            return
        }
        flushQueuedChunks(chat)
        retryQueuedCommands(chat)
        resendPendingEntries(chat)
    }

    /** A frame a contact sent through the relay (0x01): decrypted and handed to [onRelayed]. */
    fun onRelayFrame(hash: ByteArray, id: ByteArray, type: Int, body: ByteArray) {
        // An unknown contact or a missing cipher drops the frame; a decryption failure is logged
        // and the frame dropped.
        val chat = findChatByHash(hash) ?: return
        val cipher = signalCipher ?: return
        val plaintext = try {
            cipher.decrypt(chat, type, body)
        } catch (e: Exception) {
            WarningLog.log("messaggio di ${chat.name} non decifrato: $e")
            null
        } ?: return
        onRelayed(chat, plaintext, id)
    }

    /**
     * The relay's 0x02: the contact at [hash] has file [id] whole (onChunkReceived's acknowledgement), so
     * its chunks are no longer kept for resendPendingEntries.
     */
    fun onFileComplete(hash: ByteArray, id: ByteArray) {
        val chat = findChatByHash(hash) ?: return
        synchronized(sentChunksByChat) {
            // The key is TransportKey.hex of the raw id, looked up among the file id strings that
            // enqueueChunks kept.
            sentChunksByChat[chat.hashHex()]?.remove(TransportKey.hex(id))
        }
    }

    /**
     * The one entry point of a decrypted inner packet from [chat], with the relay's 8-byte message
     * id (the id a completed file is acknowledged with): decodePacket, then the handler of its kind.
     */
    fun onRelayed(chat: Chat, plaintext: ByteArray, id: ByteArray) {
        val frame = decodePacket(plaintext) ?: return
        // Inner types 2 and 5 both go to chunk assembly. Type 3 clears the chat only when its
        // status is STATUS_BURN. Other types, and packets decodePacket rejects, are ignored.
        when (frame.type.toInt()) {
            1 -> onText(chat, frame)
            2, 5 -> onChunkReceived(chat, frame, id)
            3 -> if (frame.peerStatus == STATUS_BURN) clearPending(chat)
            4 -> CallManager.handleSignal(chat, frame.peerStatus, String(frame.rawBytes, Charsets.UTF_8))
            6 -> removeDevice(chat.copy(avatar = frame.rawBytes))
        }
    }

    /** A text from [chat]: a new item of its chat (once, however often it is resent), unread unless open. */
    private fun onText(chat: Chat, frame: DecodedFrame) {
        // A resent text whose packet id is already tracked is dropped here.
        if (findPending(chat, frame.packetUuid) != null) return
        // Expiry counts from the sender's timestamp. Example: quality 24 adds 86,400,000 ms.
        val expiresAt = frame.timestamp + frame.quality * 60L * 60 * 1000
        trackPending(chat, PendingFile(
            frame.packetUuid, MediaType.TESTO, null, frame.timestamp,
            expiresAt, 0, 0, 0,
            1, 1, String(frame.rawBytes, Charsets.UTF_8), frame.metaId,
            false
        ).apply { quote = frame.metaId?.let { frame.metaText } })
        refreshPreviews()
    }

    /** The status byte of the order that burns a chat on both phones (inner type 3). */
    const val STATUS_BURN = 1

    /** Burns the chat here and sends the order that burns it on the contact's phone. */
    @JvmStatic
    fun burnForBoth(chat: Chat) {
        // Clears locally first. The order to the contact goes out only if a session exists;
        // otherwise sendSimpleCommand sends nothing.
        clearPending(chat)
        sendSimpleCommand(chat, STATUS_BURN)
    }

    /**
     * Sends [text] to [chat] (ChatActionLambda(peer, 0)), replying to [replyTo] if not null. The
     * inner type-1 packet has sendImage's header (kind, TTL hours, time, 8 id bytes), then the
     * length of the JSON meta (the message replied to: its id, what it quotes, whether it was the
     * sender's own), the meta and the UTF-8 text. It goes like a one-chunk file: queued until the
     * contact's session exists, and the item shows at once, its status set once sent.
     */
    @JvmStatic
    fun sendText(chat: Chat, text: String, replyTo: PendingFile?) {
        val acc = account ?: return
        val id = IdGenerator.newId()
        val now = System.currentTimeMillis()
        val expiresAt = now + acc.ttlHours.toLong() * 60 * 60 * 1000
        trackPending(chat, PendingFile(id, MediaType.TESTO, null, now, expiresAt, 0, 0, 0, 1, 1, text, replyTo?.id, true)
            .apply { quote = replyTo?.quoted })
        refreshPreviews()
        val meta = if (replyTo == null) ByteArray(0) else JSONObject().put("id", replyTo.id)
            .put("s", replyTo.quoted).put("m", replyTo.isLocal).toString().toByteArray(Charsets.UTF_8)
        val body = text.toByteArray(Charsets.UTF_8)
        // The header is 20 bytes: 1 + 1 + 8 + 8 + 2. Example: "ciao" with no reply gives 24 bytes
        // with a meta length of 0.
        val payload = ByteBuffer.allocate(20 + meta.size + body.size).apply {
            put(0x01.toByte()); put(acc.ttlHours.coerceIn(1, 168).toByte())
            putLong(now)
            put(hexToBytes(id))
            putShort(meta.size.toShort())
            put(meta)
            put(body)
        }.array()
        enqueueChunks(chat, id, listOf(payload))
    }

    /** The relay's public list (reply to 0x08): its entries as contacts that can be added. */
    fun onPublicList(json: ByteArray) {
        // Unparsable JSON leaves the previous list in place. Inside it, an entry missing "nome",
        // "ik" or "tk", or holding a bad key, is skipped alone. The result replaces statusView's
        // whole list.
        val entries = try {
            JSONArray(String(json, Charsets.UTF_8))
        } catch (e: Exception) {
            return
        }
        val list = ArrayList<PeerInfo>()
        for (i in 0 until entries.length()) {
            try {
                val entry = entries.getJSONObject(i)
                list.add(PeerInfo(
                    entry.getString("nome"),
                    IdentityKey(Base64.decode(entry.getString("ik"), Base64.NO_WRAP)),
                    Base64.decode(entry.getString("tk"), Base64.NO_WRAP),
                    Route.ELENCO, false
                ))
            } catch (e: Exception) {
            }
        }
        statusFlow.value = list
    }
}
