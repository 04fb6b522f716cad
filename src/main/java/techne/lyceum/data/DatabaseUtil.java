package techne.lyceum.data;

/**
 * Serviço com rotinas relativas ao banco de dados.
 */
public interface DatabaseUtil {

    /**
     * Obtém o SPID da sessão atual.
     * 
     * @return O SPID da sessão atual.
     */
    String getCurrentSPID();

    /**
     * Returns the same SPID, read through a direct JDBC call to GET_CONNECT_ID.
     */
    String getCurrentSPID_v2();
}
