/*
 * Calls the database stored procedure PROC_EMAIL_AUTOM_CONFIRMA_INGRESSO with thirteen positional
 * arguments. The caller fills a Params holder through its setters, then passes it with a
 * Repositorio to the static execute. execute checks both objects, gets a CallableStatement from
 * the repository, binds each Params value by index, runs the call and closes the statement. No
 * result set or output parameter is read, and any SQLException comes back as
 * TechneApplicationException. Params also offers a reflective toString for logging its contents.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Proc_email_autom_confirma_ingresso {
    
    /**
     * Mutable input holder whose thirteen fields map one-to-one, in declaration order, onto the
     * procedure's placeholders. Setters store values exactly as given, and execute reads each
     * getter once while binding.
     */
    public static class Params {
        
        private String p_aluno;
        private String p_nome_compl;
        private String p_nome_compl_aluno;
        private String p_email_aluno;
        private String p_email_pai;
        private String p_email_mae;
        private String p_email_outro_resp;
        private String p_curso;
        private String p_nome_curso;
        private String p_turno;
        private String p_nome_turno;
        private String p_curriculo;
        /**
         * The only numeric input. execute rounds it to a whole number before binding, so a
         * fractional value such as 2.5 reaches the procedure as 3.
         */
        private BigDecimal p_serie;
        
        public String getP_aluno() {
            return p_aluno;
        }
        
        public void setP_aluno(String p_aluno) {
            this.p_aluno=p_aluno;
        }
        
        public String getP_nome_compl() {
            return p_nome_compl;
        }
        
        public void setP_nome_compl(String p_nome_compl) {
            this.p_nome_compl=p_nome_compl;
        }
        
        public String getP_nome_compl_aluno() {
            return p_nome_compl_aluno;
        }
        
        public void setP_nome_compl_aluno(String p_nome_compl_aluno) {
            this.p_nome_compl_aluno=p_nome_compl_aluno;
        }
        
        public String getP_email_aluno() {
            return p_email_aluno;
        }
        
        public void setP_email_aluno(String p_email_aluno) {
            this.p_email_aluno=p_email_aluno;
        }
        
        public String getP_email_pai() {
            return p_email_pai;
        }
        
        public void setP_email_pai(String p_email_pai) {
            this.p_email_pai=p_email_pai;
        }
        
        public String getP_email_mae() {
            return p_email_mae;
        }
        
        public void setP_email_mae(String p_email_mae) {
            this.p_email_mae=p_email_mae;
        }
        
        public String getP_email_outro_resp() {
            return p_email_outro_resp;
        }
        
        public void setP_email_outro_resp(String p_email_outro_resp) {
            this.p_email_outro_resp=p_email_outro_resp;
        }
        
        public String getP_curso() {
            return p_curso;
        }
        
        public void setP_curso(String p_curso) {
            this.p_curso=p_curso;
        }
        
        public String getP_nome_curso() {
            return p_nome_curso;
        }
        
        public void setP_nome_curso(String p_nome_curso) {
            this.p_nome_curso=p_nome_curso;
        }
        
        public String getP_turno() {
            return p_turno;
        }
        
        public void setP_turno(String p_turno) {
            this.p_turno=p_turno;
        }
        
        public String getP_nome_turno() {
            return p_nome_turno;
        }
        
        public void setP_nome_turno(String p_nome_turno) {
            this.p_nome_turno=p_nome_turno;
        }
        
        public String getP_curriculo() {
            return p_curriculo;
        }
        
        public void setP_curriculo(String p_curriculo) {
            this.p_curriculo=p_curriculo;
        }
        
        public BigDecimal getP_serie() {
            return p_serie;
        }
        
        public void setP_serie(BigDecimal p_serie) {
            this.p_serie=p_serie;
        }
        
        /**
         * Builds the log text by reflection: a header line holding the runtime class, then one
         * "name = value" line per declared field. New fields show up without any change to this
         * method.
         */
        @Override
        public String toString() {
            final String lineSeparator=System.getProperty("line.separator");
            StringBuffer buffer=new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            
            getClass().getMethods();
            
            // Class.getDeclaredFields returns fields in no guaranteed order, so the order of the
            // dumped lines may differ from the declaration order.
            Field[] campos=getClass().getDeclaredFields();
            
            if (campos!=null&&campos.length>0) {
                Field campo=null;
                
                for (int i=0; i<campos.length; i++) {
                    campo=campos[i];
                    campo.setAccessible(true);
                    buffer.append(campo.getName());
                    buffer.append(" = ");
                    
                    try {
                        // StringBuffer.append prints a null field as the text null. If reading a
                        // field throws, a single space is written in its place and the loop moves
                        // on to the next field.
                        buffer.append(campo.get(this));
                    }
                    catch (Exception e) {
                        buffer.append(" ");
                    }
                    
                    buffer.append(lineSeparator);
                }
            }
            
            return buffer.toString();
        }
		
    }
    
    /**
     * Both arguments go through Validacoes.validarCampoObrigatorio before any statement is
     * created. After that the method binds all thirteen values and runs the call once.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt=null;
        
        try {
            // Placeholders are filled strictly by position: index 1 takes p_aluno and index 13
            // takes p_serie. If a set call or a placeholder is moved, arguments silently shift
            // between procedure parameters.
            stmt=rep.createStoredProcedure("{call PROC_EMAIL_AUTOM_CONFIRMA_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            
            stmt.setString(1, pars.getP_aluno());
            stmt.setString(2, pars.getP_nome_compl());
            stmt.setString(3, pars.getP_nome_compl_aluno());
            stmt.setString(4, pars.getP_email_aluno());
            stmt.setString(5, pars.getP_email_pai());
            stmt.setString(6, pars.getP_email_mae());
            stmt.setString(7, pars.getP_email_outro_resp());
            stmt.setString(8, pars.getP_curso());
            stmt.setString(9, pars.getP_nome_curso());
            stmt.setString(10, pars.getP_turno());
            stmt.setString(11, pars.getP_nome_turno());
            stmt.setString(12, pars.getP_curriculo());
            
            // The null test keeps setScale from being called on null. Otherwise the value is
            // rounded half-up to scale 0: 4.5 becomes 5, 4.49 becomes 4 and -1.5 becomes -2.
            stmt
                    .setBigDecimal(13, pars.getP_serie()==null?null:pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
            
            // Only execute is called, so any rows or update counts the procedure produces are
            // ignored.
            stmt.execute();
            stmt.close();
        }
        catch (SQLException e) {
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        finally {
            // Runs on success and on failure. Under JDBC, closing a statement that is already
            // closed has no effect. If closing fails, the SQLException is kept as the cause of the
            // rethrown exception.
            if (stmt!=null) {
                try {
                    stmt.close();
                }
                catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
