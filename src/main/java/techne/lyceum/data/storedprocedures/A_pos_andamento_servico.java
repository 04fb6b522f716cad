/*
 * Runs the database procedure A_POS_ANDAMENTO_SERVICO with thirteen input values that describe one
 * step of a service request: identifiers, a comment, a date, status, sector and user, the next
 * sector and user, and an attendance number. The caller fills Params and calls execute, which
 * rounds the numeric identifiers to integers, turns the date into a SQL timestamp, binds the
 * values in the order of the fields and runs the call. Nothing is read back, so the caller sees
 * either a normal return or a TechneApplicationException built from the SQLException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_pos_andamento_servico {

    /**
     * The thirteen fields match the procedure's positions 1 to 13 in declaration order; execute
     * only reads them and never changes pars.
     */
    public static class Params {

        private java.math.BigDecimal andamento;
        private java.lang.String servico;
        private java.math.BigDecimal passo;
        private java.math.BigDecimal solicitacao;
        private java.math.BigDecimal item_solicitacao;
        private java.lang.String comentario;
        /**
         * A java.util.Date, so it can hold a time of day; it is sent as a timestamp, not as a date
         * only.
         */
        private java.util.Date data;
        private java.lang.String status;
        private java.lang.String setor;
        private java.lang.String usuario;
        private java.lang.String proximo_setor;
        private java.lang.String proximo_usuario;
        private java.math.BigDecimal atendimento;

        public java.math.BigDecimal getAndamento() {
            return andamento;
        }

        public void setAndamento(java.math.BigDecimal andamento) {
            this.andamento = andamento;
        }

        public java.lang.String getServico() {
            return servico;
        }

        public void setServico(java.lang.String servico) {
            this.servico = servico;
        }

        public java.math.BigDecimal getPasso() {
            return passo;
        }

        public void setPasso(java.math.BigDecimal passo) {
            this.passo = passo;
        }

        public java.math.BigDecimal getSolicitacao() {
            return solicitacao;
        }

        public void setSolicitacao(java.math.BigDecimal solicitacao) {
            this.solicitacao = solicitacao;
        }

        public java.math.BigDecimal getItem_solicitacao() {
            return item_solicitacao;
        }

        public void setItem_solicitacao(java.math.BigDecimal item_solicitacao) {
            this.item_solicitacao = item_solicitacao;
        }

        public java.lang.String getComentario() {
            return comentario;
        }

        public void setComentario(java.lang.String comentario) {
            this.comentario = comentario;
        }

        public java.util.Date getData() {
            return data;
        }

        public void setData(java.util.Date data) {
            this.data = data;
        }

        public java.lang.String getStatus() {
            return status;
        }

        public void setStatus(java.lang.String status) {
            this.status = status;
        }

        public java.lang.String getSetor() {
            return setor;
        }

        public void setSetor(java.lang.String setor) {
            this.setor = setor;
        }

        public java.lang.String getUsuario() {
            return usuario;
        }

        public void setUsuario(java.lang.String usuario) {
            this.usuario = usuario;
        }

        public java.lang.String getProximo_setor() {
            return proximo_setor;
        }

        public void setProximo_setor(java.lang.String proximo_setor) {
            this.proximo_setor = proximo_setor;
        }

        public java.lang.String getProximo_usuario() {
            return proximo_usuario;
        }

        public void setProximo_usuario(java.lang.String proximo_usuario) {
            this.proximo_usuario = proximo_usuario;
        }

        public java.math.BigDecimal getAtendimento() {
            return atendimento;
        }

        public void setAtendimento(java.math.BigDecimal atendimento) {
            this.atendimento = atendimento;
        }

        @Override
        public java.lang.String toString() {
            String lineSeparator = System.getProperty("line.separator");
            // Produces a multi-line dump: a header with the class name, then a "name = value" line
            // for every field declared here, read by reflection; a field that cannot be read shows
            // as a blank.
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            getClass().getMethods();
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                Field field = null;
                for (int i = 0; i < fields.length; i++) {
                    field = fields[i];
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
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
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try {
            // The thirteen placeholders must stay in step with the thirteen bindings below; adding
            // a field to Params means adding both a placeholder and a set call at the same
            // position.
            stmt = rep.createStoredProcedure("{call A_POS_ANDAMENTO_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            // Identifier-like numbers are rounded to scale 0 with HALF_UP, so 105.5 becomes 106
            // and 105.49 becomes 105; a null is passed to the driver without rounding.
            stmt.setBigDecimal(1, pars.getAndamento() == null ? null : pars.getAndamento().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setString(2, pars.getServico());
            stmt.setBigDecimal(3, pars.getPasso() == null ? null : pars.getPasso().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(4, pars.getSolicitacao() == null ? null : pars.getSolicitacao().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setBigDecimal(5, pars.getItem_solicitacao() == null ? null : pars.getItem_solicitacao().setScale(0, java.math.RoundingMode.HALF_UP));
            stmt.setString(6, pars.getComentario());
            // The Date is converted through its millisecond value, so a moment at 14:30:15.250
            // keeps its time and milliseconds rather than being cut to midnight; a null date is
            // bound as null.
            stmt.setTimestamp(7, pars.getData() == null ? null : new java.sql.Timestamp(pars.getData().getTime()));
            stmt.setString(8, pars.getStatus());
            stmt.setString(9, pars.getSetor());
            stmt.setString(10, pars.getUsuario());
            stmt.setString(11, pars.getProximo_setor());
            stmt.setString(12, pars.getProximo_usuario());
            // The attendance number is rounded to an integer like the other identifiers before it
            // is bound as the last argument.
            stmt.setBigDecimal(13, pars.getAtendimento() == null ? null : pars.getAtendimento().setScale(0, java.math.RoundingMode.HALF_UP));
            // No outputs are registered and no error query follows, so unlike the pre and post
            // action calls, any failure must come back as a SQLException to be seen at all.
            stmt.execute();
            stmt.close();
        } catch (SQLException e) {
            // Every SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException with only the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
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
