/*
 * Runs the stored procedure S_RENDIMENTO with ten input values held in a Params object and returns
 * nothing to the caller. execute binds the two BigDecimal fields rounded to whole numbers and the
 * eight strings in field order. It runs Remerros on the same repository, executes the call, then
 * reads p_erro through Geterros. Non-blank p_erro text and any SQLException both surface as
 * TechneApplicationException, and the statement is closed in the finally block whenever it was
 * created.
 */
package techne.lyceum.data.storedprocedures;

import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_rendimento {

    /**
     * Mutable holder whose ten fields match, in declaration order, the ten placeholders of the
     * call. Every field starts null, and execute never writes any of them back.
     */
    public static class Params {
        
        private java.math.BigDecimal p_ano;

        private java.math.BigDecimal p_semestre;

        private String p_faculdade;

        private String p_curso;

        private String p_turno;

        private String p_serie;

        private String p_currriculo;

        private String p_criterio;

        private String p_avaliacao;

        private String p_descricao;

        /**
         * A field the caller never sets is still null when execute passes it to its setter.
         */
        public Params() {
            this.p_ano = null;
            this.p_semestre = null;
            this.p_faculdade = null;
            this.p_curso = null;
            this.p_turno = null;
            this.p_serie = null;
            this.p_currriculo = null;
            this.p_criterio = null;
            this.p_avaliacao = null;
            this.p_descricao = null;
        }

        /**
        * @return p_ano - java.math.BigDecimal
        */
        public java.math.BigDecimal getP_ano() {
            return this.p_ano;
        }

        /**
        * @param p_ano - java.math.BigDecimal
        */
        public void setP_ano(java.math.BigDecimal p_ano) {
            this.p_ano = p_ano;
        }

        /**
        * @return p_semestre - java.math.BigDecimal
        */
        public java.math.BigDecimal getP_semestre() {
            return this.p_semestre;
        }

        /**
        * @param p_semestre - java.math.BigDecimal
        */
        public void setP_semestre(java.math.BigDecimal p_semestre) {
            this.p_semestre = p_semestre;
        }

        /**
        * @return p_faculdade - String
        */
        public String getP_faculdade() {
            return this.p_faculdade;
        }

        /**
        * @param p_faculdade - String
        */
        public void setP_faculdade(String p_faculdade) {
            this.p_faculdade = p_faculdade;
        }

        /**
        * @return p_curso - String
        */
        public String getP_curso() {
            return this.p_curso;
        }

        /**
        * @param p_curso - String
        */
        public void setP_curso(String p_curso) {
            this.p_curso = p_curso;
        }

        /**
        * @return p_turno - String
        */
        public String getP_turno() {
            return this.p_turno;
        }

        /**
        * @param p_turno - String
        */
        public void setP_turno(String p_turno) {
            this.p_turno = p_turno;
        }

        /**
        * @return p_serie - String
        */
        public String getP_serie() {
            return this.p_serie;
        }

        /**
        * @param p_serie - String
        */
        public void setP_serie(String p_serie) {
            this.p_serie = p_serie;
        }

        /**
        * @return p_currriculo - String
        */
        public String getP_currriculo() {
            return this.p_currriculo;
        }

        /**
        * @param p_currriculo - String
        */
        public void setP_currriculo(String p_currriculo) {
            this.p_currriculo = p_currriculo;
        }

        /**
        * @return p_criterio - String
        */
        public String getP_criterio() {
            return this.p_criterio;
        }

        /**
        * @param p_criterio - String
        */
        public void setP_criterio(String p_criterio) {
            this.p_criterio = p_criterio;
        }

        /**
        * @return p_avaliacao - String
        */
        public String getP_avaliacao() {
            return this.p_avaliacao;
        }

        /**
        * @param p_avaliacao - String
        */
        public void setP_avaliacao(String p_avaliacao) {
            this.p_avaliacao = p_avaliacao;
        }

        /**
        * @return p_descricao - String
        */
        public String getP_descricao() {
            return this.p_descricao;
        }

        /**
        * @param p_descricao - String
        */
        public void setP_descricao(String p_descricao) {
            this.p_descricao = p_descricao;
        }

        /**
         * Builds a multi-line dump by reflection: a leading line separator, a banner with the
         * runtime class, then one "name = value" line per declared field, in the order
         * getDeclaredFields returns. With only p_ano set to 2024, one line reads "p_ano = 2024"
         * and the rest read "name = null", because StringBuffer.append(Object) writes "null" for a
         * null reference.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                java.lang.reflect.Field field = null;
                for (int line = 0; line < fields.length; line++) {
                    field = fields[line];
                    // setAccessible lets the private fields be read. If a read still fails, a
                    // single space is written as the value, so one field cannot abort the whole
                    // dump.
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception exception) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Este método é responsável por executar a procedure.
     * @param rep - Objeto Repositorio
     * @param pars - Objeto S_rendimento.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_rendimento.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call S_RENDIMENTO(?,?,?,?,?,?,?,?,?,?)}");
            // setScale(0, HALF_UP) rounds to a whole number, with halves going away from zero:
            // 2023.5 becomes 2024, 1.4 becomes 1 and -2.5 becomes -3. A null field is passed on as
            // null instead of being dereferenced.
            stmt.setBigDecimal(1, ((pars.p_ano == null) ? null : pars.p_ano.setScale(0, RoundingMode.HALF_UP)));
            stmt.setBigDecimal(2, ((pars.p_semestre == null) ? null : pars.p_semestre.setScale(0, RoundingMode.HALF_UP)));
            // The strings go to placeholders 3 to 10 in field declaration order, so reordering
            // these calls would shift values into the wrong procedure arguments.
            stmt.setString(3, pars.p_faculdade);
            stmt.setString(4, pars.p_curso);
            stmt.setString(5, pars.p_turno);
            stmt.setString(6, pars.p_serie);
            stmt.setString(7, pars.p_currriculo);
            stmt.setString(8, pars.p_criterio);
            stmt.setString(9, pars.p_avaliacao);
            stmt.setString(10, pars.p_descricao);
            
            // Remerros runs on the same repository just before stmt.execute, giving the sequence
            // Remerros, procedure, Geterros.
            techne.lyceum.data.storedprocedures.Remerros.execute(rep);
            // Executando a procedure
            stmt.execute();
            // This close runs only on success. The finally block covers the paths where an
            // exception skipped it, and JDBC defines a second close on a closed statement as
            // having no effect.
            stmt.close();                       

            techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
            // Verificar se houve erros
            techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
            // Only non-blank text counts: a null, empty or whitespace-only p_erro lets execute
            // return normally. Any other text becomes the exception message exactly as returned,
            // without trimming.
            if (parErro.getP_erro() != null && parErro.getP_erro().trim().isEmpty() == false) {
                throw new TechneApplicationException(parErro.getP_erro());
            }
        } catch (SQLException exception) {
            // The SQLException becomes a TechneApplicationException that holds only the message
            // text. Neither the vendor error code nor the original exception is carried over.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // A failure while closing is wrapped together with its cause. Because it is
                    // thrown from finally, it replaces any exception already propagating out of
                    // the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}
