/*
 * Calls the database procedure A_valida_ly_estagio_empresa with twenty-one input values from a
 * Params object and receives two outputs, p_valido and p_msg. The caller fills Params, passes it
 * with a Repositorio to execute, and then reads the validity flag and message from the same
 * object. Before binding, execute normalises each input: whole-number fields are rounded to scale
 * 0, the two amount fields to scale 2, and the date to a Timestamp. Database failures surface as
 * TechneApplicationException, and the statement is closed on every path.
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

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_valida_ly_estagio_empresa {

    /**
     * Mutable argument holder whose field order follows the procedure's parameter order. The first
     * two fields are outputs, and the rest only feed inputs.
     */
    public static class Params {

        /**
         * Bound at position 1 as input and registered as CHAR output. After execute it holds the
         * procedure's value, which may be null.
         */
        private String p_valido; 
        /**
         * Bound at position 2 and registered as VARCHAR output. After execute it holds the
         * procedure's message, which may be null.
         */
        private String p_msg; 
        private String p_aluno; 
        private String p_disciplina; 
        private String p_turma; 
        private BigDecimal p_ano; 
        private BigDecimal p_semestre; 
        private String p_estagio_trab; 
        private BigDecimal p_chave; 
        private String p_empresa; 
        private String p_comp_seguro; 
        private String p_apolice; 
        /**
         * Sent with two decimal places, for example 1500.005 becomes 1500.01.
         */
        private BigDecimal p_salario; 
        private String p_moeda; 
        private String p_tipo_remuneracao; 
        private String p_extra_curricular; 
        private BigDecimal p_protocolo; 
        private String p_supervisor; 
        private String p_funcao; 
        private String p_cargo; 
        private String p_email; 
        /**
         * Sent with two decimal places, so fractional amounts survive, for example 20.125 becomes
         * 20.13.
         */
        private BigDecimal p_carga_horaria; 
        /**
         * Sent at position 23 as a Timestamp carrying the full millisecond value, not just the
         * calendar day.
         */
        private Date p_data_protocolo; 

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

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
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

        public String getP_estagio_trab() {
            return p_estagio_trab;
        }

        public void setP_estagio_trab(String p_estagio_trab) {
            this.p_estagio_trab = p_estagio_trab;
        }

        public BigDecimal getP_chave() {
            return p_chave;
        }

        public void setP_chave(BigDecimal p_chave) {
            this.p_chave = p_chave;
        }

        public String getP_empresa() {
            return p_empresa;
        }

        public void setP_empresa(String p_empresa) {
            this.p_empresa = p_empresa;
        }

        public String getP_comp_seguro() {
            return p_comp_seguro;
        }

        public void setP_comp_seguro(String p_comp_seguro) {
            this.p_comp_seguro = p_comp_seguro;
        }

        public String getP_apolice() {
            return p_apolice;
        }

        public void setP_apolice(String p_apolice) {
            this.p_apolice = p_apolice;
        }

        public BigDecimal getP_salario() {
            return p_salario;
        }

        public void setP_salario(BigDecimal p_salario) {
            this.p_salario = p_salario;
        }

        public String getP_moeda() {
            return p_moeda;
        }

        public void setP_moeda(String p_moeda) {
            this.p_moeda = p_moeda;
        }

        public String getP_tipo_remuneracao() {
            return p_tipo_remuneracao;
        }

        public void setP_tipo_remuneracao(String p_tipo_remuneracao) {
            this.p_tipo_remuneracao = p_tipo_remuneracao;
        }

        public String getP_extra_curricular() {
            return p_extra_curricular;
        }

        public void setP_extra_curricular(String p_extra_curricular) {
            this.p_extra_curricular = p_extra_curricular;
        }

        public BigDecimal getP_protocolo() {
            return p_protocolo;
        }

        public void setP_protocolo(BigDecimal p_protocolo) {
            this.p_protocolo = p_protocolo;
        }

        public String getP_supervisor() {
            return p_supervisor;
        }

        public void setP_supervisor(String p_supervisor) {
            this.p_supervisor = p_supervisor;
        }

        public String getP_funcao() {
            return p_funcao;
        }

        public void setP_funcao(String p_funcao) {
            this.p_funcao = p_funcao;
        }

        public String getP_cargo() {
            return p_cargo;
        }

        public void setP_cargo(String p_cargo) {
            this.p_cargo = p_cargo;
        }

        public String getP_email() {
            return p_email;
        }

        public void setP_email(String p_email) {
            this.p_email = p_email;
        }

        public BigDecimal getP_carga_horaria() {
            return p_carga_horaria;
        }

        public void setP_carga_horaria(BigDecimal p_carga_horaria) {
            this.p_carga_horaria = p_carga_horaria;
        }

        public Date getP_data_protocolo() {
            return p_data_protocolo;
        }

        public void setP_data_protocolo(Date p_data_protocolo) {
            this.p_data_protocolo = p_data_protocolo;
        }

        /**
         * Produces a diagnostic listing: a line separator, a header with the class, and then a
         * name = value line for each declared field. The fields are read reflectively in whatever
         * order getDeclaredFields returns, which the JVM does not promise matches declaration
         * order.
         */
        @Override
        public String toString() {
            String separator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(separator);

            buffer.append("|---------").append(getClass()).append("---------|");
            buffer.append(separator);

            getClass().getMethods();
            Field[] compos = getClass().getDeclaredFields();

            if (compos != null && compos.length > 0) {
                Field campo = null;
                for (int i = 0; i < compos.length; i++) {
                    campo = compos[i];
                    // The fields are private, so access must be opened before get. A read that
                    // still fails is printed as a single space instead of aborting the whole
                    // listing.
                    campo.setAccessible(true);
                    buffer.append(campo.getName()).append(" = ");
                    try {
                        buffer.append(campo.get(this));
                    } catch (Exception e) {
                        buffer.append(" ");
                    }
                    buffer.append(separator);
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Both arguments must be non-null, as checked by Validacoes before any statement is prepared.
     * The call string declares twenty-three placeholders, and each index below must stay aligned
     * with the procedure's argument order. Only p_valido and p_msg are changed in pars.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Reposit\u00f3rio");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call A_valida_ly_estagio_empresa(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            // The two outputs come first in this procedure's signature, unlike A_VALIDA_HORARIO
            // where they sit at positions 7 and 8. Each is sent with the caller's current value
            // and then registered, so getString can read the returned value after execute.
            stmt.setString(1, pars.getP_valido());
            stmt.registerOutParameter(1, Types.CHAR);
            stmt.setString(2, pars.getP_msg());
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.setString(3, pars.getP_aluno());
            stmt.setString(4, pars.getP_disciplina());
            stmt.setString(5, pars.getP_turma());
            // Year, semester, key and protocol are rounded to whole numbers with HALF_UP, for
            // example 2.5 becomes 3 and 2.4 becomes 2. A null field is sent as SQL NULL rather
            // than rounded.
            stmt.setBigDecimal(6, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(7, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(8, pars.getP_estagio_trab());
            stmt.setBigDecimal(9, pars.getP_chave() == null ? null : pars.getP_chave().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(10, pars.getP_empresa());
            stmt.setString(11, pars.getP_comp_seguro());
            stmt.setString(12, pars.getP_apolice());
            // The salary keeps scale 2, for example 1234.565 becomes 1234.57 and 800 becomes
            // 800.00.
            stmt.setBigDecimal(13, pars.getP_salario() == null ? null : pars.getP_salario().setScale(2, RoundingMode.HALF_UP));
            stmt.setString(14, pars.getP_moeda());
            stmt.setString(15, pars.getP_tipo_remuneracao());
            stmt.setString(16, pars.getP_extra_curricular());
            stmt.setBigDecimal(17, pars.getP_protocolo() == null ? null : pars.getP_protocolo().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(18, pars.getP_supervisor());
            stmt.setString(19, pars.getP_funcao());
            stmt.setString(20, pars.getP_cargo());
            stmt.setString(21, pars.getP_email());
            // The hour load also keeps two decimals, so 40.125 is sent as 40.13.
            stmt.setBigDecimal(22, pars.getP_carga_horaria() == null ? null : pars.getP_carga_horaria().setScale(2, RoundingMode.HALF_UP));
            // java.util.Date has no SQL binding of its own here, so it is wrapped as a Timestamp
            // with the same epoch milliseconds. A null date is sent as SQL NULL.
            stmt.setTimestamp(23, pars.getP_data_protocolo() == null ? null : new Timestamp(pars.getP_data_protocolo().getTime()));

            stmt.execute();

            // Reading the outputs must follow execute. The values overwrite the caller's inputs
            // for p_valido and p_msg, so a caller needing the originals must keep them elsewhere.
            pars.setP_valido(stmt.getString(1));
            pars.setP_msg(stmt.getString(2));
            stmt.close();
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // stmt stays null only if createStoredProcedure itself failed. Otherwise the statement
            // is closed here even after an exception, and a close failure is wrapped with its
            // cause.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
