/*
 * Calls the procedure a_DURACAO_AULA inside its own Spring transaction and writes the duration it
 * returns back into Params. The Repositorio supplies the statement and the
 * HibernateTransactionManager supplies the transaction. The transaction is started before the
 * statement is created, committed after the result is copied, and rolled back when the call raises
 * an SQLException. Before sending, numeric inputs are rounded to fixed scales and dates are turned
 * into Timestamps. Params also prints its fields through a reflective toString.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_duracao_aula {
    /**
     * Turn and faculty go as strings, day and class number as whole numbers, the two times as
     * timestamps. Only p_duracao_aula, parameter 7, is read back.
     */
    public static class Params {
         private String p_turno;
         private String p_faculdade;
         private BigDecimal p_dia_semana;
         private BigDecimal p_aula;
         private Date p_horaini_aula;
         private Date p_horafim_aula;
         private BigDecimal p_duracao_aula;
        
        public String getP_turno() {
            return p_turno;
        }
    
        public void setP_turno(String p_turno) {
            this.p_turno = p_turno;
        }
        public String getP_faculdade() {
            return p_faculdade;
        }
    
        public void setP_faculdade(String p_faculdade) {
            this.p_faculdade = p_faculdade;
        }
        public BigDecimal getP_dia_semana() {
            return p_dia_semana;
        }
    
        public void setP_dia_semana(BigDecimal p_dia_semana) {
            this.p_dia_semana = p_dia_semana;
        }
        public BigDecimal getP_aula() {
            return p_aula;
        }
    
        public void setP_aula(BigDecimal p_aula) {
            this.p_aula = p_aula;
        }
        public Date getP_horaini_aula() {
            return p_horaini_aula;
        }
    
        public void setP_horaini_aula(Date p_horaini_aula) {
            this.p_horaini_aula = p_horaini_aula;
        }
        public Date getP_horafim_aula() {
            return p_horafim_aula;
        }
    
        public void setP_horafim_aula(Date p_horafim_aula) {
            this.p_horafim_aula = p_horafim_aula;
        }
        public BigDecimal getP_duracao_aula() {
            return p_duracao_aula;
        }
    
        public void setP_duracao_aula(BigDecimal p_duracao_aula) {
            this.p_duracao_aula = p_duracao_aula;
        }
        
        /**
         * Produces a header with the runtime class followed by one "name = value" line per field
         * declared on that class. A field whose read fails shows a single space as its value.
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
    /**
     * All three arguments go through Validacoes.validarCampoObrigatorio before any transaction or
     * statement is created.
     */
    public static void execute(Repositorio rep, Params pars, HibernateTransactionManager transManager) {
        Validacoes.validarCampoObrigatorio(rep,"Repositório");
        Validacoes.validarCampoObrigatorio(pars,"Params");
        Validacoes.validarCampoObrigatorio(transManager,"HibernateTransactionManager");
        
        CallableStatement stmt = null;
        
        DefaultTransactionDefinition td = new DefaultTransactionDefinition();
        td.setName("transaction_a_DURACAO_AULA");
        // REQUIRES_NEW makes Spring suspend any transaction already bound to the thread and begin
        // a fresh one named transaction_a_DURACAO_AULA. The commit or rollback below then ends
        // only this new transaction, and the suspended one resumes afterwards.
        td.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // The transaction is obtained before the try block, so if starting it throws, nothing
        // below runs and there is no status to roll back.
        TransactionStatus status =  transManager.getTransaction(td);
        try {
            stmt = rep.createStoredProcedure("{call a_DURACAO_AULA(?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_turno());
            stmt.setString(2, pars.getP_faculdade());
            // Day of week and class number are rounded to whole numbers under HALF_UP, so 2.5
            // becomes 3 and 2.4 becomes 2. A null value is passed through as null.
            stmt.setBigDecimal(3, pars.getP_dia_semana()==null ? null : pars.getP_dia_semana().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(4, pars.getP_aula()==null ? null : pars.getP_aula().setScale(0, RoundingMode.HALF_UP));
            // Each Date becomes a Timestamp built from its millisecond value, so both the calendar
            // day and the time of day reach the procedure.
            stmt.setTimestamp(5, pars.getP_horaini_aula()==null ? null : new Timestamp(pars.getP_horaini_aula().getTime()));
            stmt.setTimestamp(6, pars.getP_horafim_aula()==null ? null : new Timestamp(pars.getP_horafim_aula().getTime()));
            // Duration is sent rounded to two decimals, so 45.678 goes as 45.68 and 1.005 as 1.01.
            // It is then registered as a DECIMAL output.
            stmt.setBigDecimal(7, pars.getP_duracao_aula()==null ? null : pars.getP_duracao_aula().setScale(2, RoundingMode.HALF_UP));
            stmt.registerOutParameter(7, Types.DECIMAL);
            stmt.execute();
            // getBigDecimal returns null for a SQL NULL result, so the caller's input duration is
            // replaced even then.
            pars.setP_duracao_aula(stmt.getBigDecimal(7));
            stmt.close();
            // The commit comes only after the output has been copied into pars and the statement
            // closed.
            transManager.commit(status);
        } catch (SQLException e) {
            // Rollback happens before the error is wrapped, so the new transaction is ended before
            // the exception leaves the method.
            transManager.rollback(status);
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // The finally block closes the statement on the failure path too. stmt is null if
            // createStoredProcedure threw, and then nothing is closed.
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
