/*
 * Calls the database procedure a_DADOS_DIPLOMA through a CallableStatement obtained from the
 * Repositorio. Params serves both as the input bag and as the receiver of results. The caller
 * fills the seven fields and calls execute. It then reads p_unidade_emissora, p_nome_reitor and
 * p_processo back from the same object, because execute overwrites them with what the procedure
 * returned. The class holds no state of its own, and each call creates and closes its own
 * statement.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_dados_diploma {
    /**
     * Field order matches the call's parameter order: p_aluno is parameter 1 and p_processo is
     * parameter 7. The last three are sent in and read back.
     */
    public static class Params {
         private String p_aluno;
         private String p_curso;
         private String p_turno;
         private String p_curriculo;
         private String p_unidade_emissora;
         private String p_nome_reitor;
         private String p_processo;
        
        public String getP_aluno() {
            return p_aluno;
        }
    
        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }
        public String getP_curso() {
            return p_curso;
        }
    
        public void setP_curso(String p_curso) {
            this.p_curso = p_curso;
        }
        public String getP_turno() {
            return p_turno;
        }
    
        public void setP_turno(String p_turno) {
            this.p_turno = p_turno;
        }
        public String getP_curriculo() {
            return p_curriculo;
        }
    
        public void setP_curriculo(String p_curriculo) {
            this.p_curriculo = p_curriculo;
        }
        public String getP_unidade_emissora() {
            return p_unidade_emissora;
        }
    
        public void setP_unidade_emissora(String p_unidade_emissora) {
            this.p_unidade_emissora = p_unidade_emissora;
        }
        public String getP_nome_reitor() {
            return p_nome_reitor;
        }
    
        public void setP_nome_reitor(String p_nome_reitor) {
            this.p_nome_reitor = p_nome_reitor;
        }
        public String getP_processo() {
            return p_processo;
        }
    
        public void setP_processo(String p_processo) {
            this.p_processo = p_processo;
        }
        
    }
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep,"Repositório");
        Validacoes.validarCampoObrigatorio(pars,"Params");
        
        CallableStatement stmt = null;
        try {
            // The seven question marks must match the seven indexes set below, so a new field
            // needs both a new marker and a new index.
            stmt = rep.createStoredProcedure("{call a_DADOS_DIPLOMA(?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            stmt.setString(2, pars.getP_curso());
            stmt.setString(3, pars.getP_turno());
            stmt.setString(4, pars.getP_curriculo());
            stmt.setString(5, pars.getP_unidade_emissora());
            // Parameters 5 to 7 get both an input value and an out registration, so each carries
            // the caller's value to the procedure and returns the procedure's value.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.setString(6, pars.getP_nome_reitor());
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.setString(7, pars.getP_processo());
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.execute();
            // Outputs can only be read after execute. getString yields null when the procedure
            // returns SQL NULL, and that null replaces whatever the caller had put in the field.
            pars.setP_unidade_emissora(stmt.getString(5));
            pars.setP_nome_reitor(stmt.getString(6));
            pars.setP_processo(stmt.getString(7));
            stmt.close();
        } catch (SQLException e) {
            // Any SQLException leaves as a TechneApplicationException carrying only the driver's
            // message, without the original exception as cause.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // The finally block also closes the statement on the failure path, when a setter or
            // execute threw after the statement was created. stmt is still null if
            // createStoredProcedure itself failed.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(),e);
                }
            }
        }
    }
}
