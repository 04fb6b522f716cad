/*
 * Calls the procedure A_GERA_AGENDA_AULA_DOCENTE with fourteen positional parameters taken from
 * Params. The procedure's answer comes back in two of those parameters, p_valido and p_msg, and
 * execute copies both into the same Params object. The caller fills the twelve input fields, calls
 * execute, then inspects p_valido and p_msg. Numeric inputs are rounded to whole numbers before
 * sending, while the two date fields travel as plain strings. Params also prints itself through a
 * reflective toString, and no state survives between calls.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_gera_agenda_aula_docente {
    /**
     * The fourteen fields map one to one, in this order, onto the call's parameters 1 to 14. The
     * five BigDecimal fields are rounded, the rest go as strings, and the last two come back
     * filled by the procedure.
     */
    public static class Params {
         private BigDecimal p_ano;
         private BigDecimal p_semestre;
         private String p_unidadefis;
         private String p_turno;
         private String p_disciplina;
         private String p_turma;
         private BigDecimal p_num_func;
         private BigDecimal p_aula;
         private BigDecimal p_dia_semana;
         private String p_dataini;
         private String p_datafim;
         private String p_usuario;
         private String p_valido;
         private String p_msg;
        
        public BigDecimal getP_ano() {
            return p_ano;
        }
    
        public void setP_ano(BigDecimal p_ano) {
            this.p_ano = p_ano;
        }
        public BigDecimal getP_semestre() {
            return p_semestre;
        }
    
        public void setP_semestre(BigDecimal p_semestre) {
            this.p_semestre = p_semestre;
        }
        public String getP_unidadefis() {
            return p_unidadefis;
        }
    
        public void setP_unidadefis(String p_unidadefis) {
            this.p_unidadefis = p_unidadefis;
        }
        public String getP_turno() {
            return p_turno;
        }
    
        public void setP_turno(String p_turno) {
            this.p_turno = p_turno;
        }
        public String getP_disciplina() {
            return p_disciplina;
        }
    
        public void setP_disciplina(String p_disciplina) {
            this.p_disciplina = p_disciplina;
        }
        public String getP_turma() {
            return p_turma;
        }
    
        public void setP_turma(String p_turma) {
            this.p_turma = p_turma;
        }
        public BigDecimal getP_num_func() {
            return p_num_func;
        }
    
        public void setP_num_func(BigDecimal p_num_func) {
            this.p_num_func = p_num_func;
        }
        public BigDecimal getP_aula() {
            return p_aula;
        }
    
        public void setP_aula(BigDecimal p_aula) {
            this.p_aula = p_aula;
        }
        public BigDecimal getP_dia_semana() {
            return p_dia_semana;
        }
    
        public void setP_dia_semana(BigDecimal p_dia_semana) {
            this.p_dia_semana = p_dia_semana;
        }
        public String getP_dataini() {
            return p_dataini;
        }
    
        public void setP_dataini(String p_dataini) {
            this.p_dataini = p_dataini;
        }
        public String getP_datafim() {
            return p_datafim;
        }
    
        public void setP_datafim(String p_datafim) {
            this.p_datafim = p_datafim;
        }
        public String getP_usuario() {
            return p_usuario;
        }
    
        public void setP_usuario(String p_usuario) {
            this.p_usuario = p_usuario;
        }
        public String getP_valido() {
            return p_valido;
        }
    
        public void setP_valido(String p_valido) {
            this.p_valido = p_valido;
        }
        public String getP_msg() {
            return p_msg;
        }
    
        public void setP_msg(String p_msg) {
            this.p_msg = p_msg;
        }
        
        /**
         * Writes a header naming the runtime class, then one "name = value" line for each field
         * declared on that class. A null field prints as "null", and a field whose read fails
         * prints as a single space.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            
            Field[] allFields = this.getClass().getDeclaredFields();
            if (allFields != null && allFields.length > 0) {
                Field f = null;
                for (int j = 0; j < allFields.length; j++) {
                    f = allFields[j];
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
            // The fourteen markers must match the indexes 1 to 14 used below. Inserting a
            // parameter shifts every later index.
            stmt = rep.createStoredProcedure("{call A_GERA_AGENDA_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            // Year and semester are rounded to whole numbers under HALF_UP, so a semester of 1.5
            // is sent as 2 and 1.4 as 1. A null field is sent as null.
            stmt.setBigDecimal(1, pars.getP_ano()==null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(2, pars.getP_semestre()==null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(3, pars.getP_unidadefis());
            stmt.setString(4, pars.getP_turno());
            stmt.setString(5, pars.getP_disciplina());
            stmt.setString(6, pars.getP_turma());
            // The same scale 0 HALF_UP rounding applies to p_num_func, p_aula and p_dia_semana at
            // indexes 7 to 9.
            stmt.setBigDecimal(7, pars.getP_num_func()==null ? null : pars.getP_num_func().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(8, pars.getP_aula()==null ? null : pars.getP_aula().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(9, pars.getP_dia_semana()==null ? null : pars.getP_dia_semana().setScale(0, RoundingMode.HALF_UP));
            // Start and end dates go as text exactly as stored in Params. They are neither parsed
            // nor checked here, so their format is whatever the procedure accepts.
            stmt.setString(10, pars.getP_dataini());
            stmt.setString(11, pars.getP_datafim());
            stmt.setString(12, pars.getP_usuario());
            stmt.setString(13, pars.getP_valido());
            // Index 13 is registered as CHAR and index 14 as VARCHAR. Both are sent with the
            // caller's current values and overwritten by the procedure.
            stmt.registerOutParameter(13, Types.CHAR);
            stmt.setString(14, pars.getP_msg());
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.execute();
            // Both outputs are read only after execute. A SQL NULL from the procedure becomes null
            // in the field.
            pars.setP_valido(stmt.getString(13));
            pars.setP_msg(stmt.getString(14));
            stmt.close();
        } catch (SQLException e) {
            // Every SQLException leaves as a TechneApplicationException carrying only the driver's
            // message.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // The finally block closes the statement when a setter or execute threw. stmt is still
            // null if createStoredProcedure failed, and then nothing is closed.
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
