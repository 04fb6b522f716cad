/*
 * Runs the procedure A_dados_diploma_ext with seven string parameters and copies the values it
 * returns for the last three into the Params object passed in. The caller fills Params, calls
 * execute, then reads the updated p_unidade_emissora, p_nome_reitor and p_processo from that same
 * object. Params can also render all of its fields as text through a reflective toString. No state
 * is kept between calls: each execute opens, uses and closes its own statement.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_dados_diploma_ext {
    /**
     * Parameter order in the call follows this field order, p_aluno as 1 through p_processo as 7,
     * and positions 5 to 7 are in/out.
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
        
        /**
         * Builds a block that starts with a line separator, then a header with Class.toString of
         * the runtime class, then one "name = value" line per declared field. For example, it
         * yields "|---------class
         * techne.lyceum.data.storedprocedures.A_dados_diploma_ext$Params---------|" followed by
         * lines such as "p_aluno = null" for unset fields.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            
            // getDeclaredFields lists only fields declared on the runtime class itself, so a
            // subclass would print its own fields rather than these seven. Reflection does not
            // promise any order for the array.
            Field[] allFields = this.getClass().getDeclaredFields();
            if (allFields != null && allFields.length > 0) {
                Field f = null;
                for (int j = 0; j < allFields.length; j++) {
                    f = allFields[j];
                    // setAccessible lets the private fields be read. If reading still fails, a
                    // single space stands in for the value, so one unreadable field does not abort
                    // the dump.
                    f.setAccessible(true);
                    buffer.append(f.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(f.get(this));
                    } catch (Exception e) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            
            return buffer.toString();
        }
        
        
        
    }
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep,"Repositório");
        Validacoes.validarCampoObrigatorio(pars,"Params");
        
        CallableStatement stmt = null;
        try {
            // The seven markers must line up with the seven indexes set below.
            stmt = rep.createStoredProcedure("{call A_dados_diploma_ext(?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_aluno());
            stmt.setString(2, pars.getP_curso());
            stmt.setString(3, pars.getP_turno());
            stmt.setString(4, pars.getP_curriculo());
            stmt.setString(5, pars.getP_unidade_emissora());
            // Positions 5, 6 and 7 are both set and registered as VARCHAR outputs, so each carries
            // the caller's value in and the procedure's value out.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.setString(6, pars.getP_nome_reitor());
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.setString(7, pars.getP_processo());
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.execute();
            // Reading happens after execute. A SQL NULL output becomes null in the field,
            // replacing the caller's input.
            pars.setP_unidade_emissora(stmt.getString(5));
            pars.setP_nome_reitor(stmt.getString(6));
            pars.setP_processo(stmt.getString(7));
            stmt.close();
        } catch (SQLException e) {
            // Every SQLException is rethrown as a TechneApplicationException carrying only the
            // driver's message.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Closing again in finally also covers the path where a setter or execute threw. stmt
            // stays null if createStoredProcedure failed, so nothing is closed then.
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
