/*
 * Reports the database session id of the current connection as a whole-number string.
 * getCurrentSPID gets it through the Get_connect_id wrapper, and getCurrentSPID_v2 calls
 * GET_CONNECT_ID directly over the repository's connection. Both use SUPPORTS propagation, so they
 * join a running transaction if there is one and otherwise run without one.
 */
package techne.lyceum.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.Get_connect_id;

/**
 * Implementação do serviço de rotinas com banco de dados.
 * 
 */
@Service(value = "databaseUtil")
public class DatabaseUtilImpl implements DatabaseUtil {

    private Repositorio repositorio;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public String getCurrentSPID() {
        Get_connect_id.Params pars = new Get_connect_id.Params();
        Get_connect_id.execute(repositorio, pars);

        // The out value P_cid is floored to scale 0 before formatting, so 57.00 becomes "57".
        return pars.getP_cid().setScale(0, RoundingMode.FLOOR).toString();
    }
     /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public String getCurrentSPID_v2() {
        Connection conn = repositorio.getConnection();
        BigDecimal spid = BigDecimal.ZERO;

        try (CallableStatement cstmt = conn.prepareCall("{call GET_CONNECT_ID(?)}")) {
           cstmt.setBigDecimal(1, spid);
           // The single parameter is both input and output. The zero set above is sent in, and the
           // same index is read back as the id.
           cstmt.registerOutParameter(1, Types.INTEGER);
           cstmt.execute();

           spid = cstmt.getBigDecimal(1);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }


        return spid.setScale(0, RoundingMode.FLOOR).toString();
    }
}
