/*
 * Binds the values held in a Params object, by position, to the 26 placeholders of the
 * gera_debito_ar stored procedure and runs it through a CallableStatement from the Repositorio. It
 * then copies the two returned values back into the same Params. Callers fill Params through its
 * setters, call execute, then read getErro and getLanc_deb_ar, which the call overwrites. Numeric
 * inputs are rounded HALF_UP before binding, and the Date is sent as a Timestamp. A SQLException
 * surfaces as a TechneApplicationException carrying the driver's message, while the procedure's
 * own text in erro is handed back unchecked.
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

public class Gera_debito_ar
{
    /**
     * Mutable holder shared by caller and execute: it carries the inputs in and receives the two
     * outputs back. Because the current erro and lanc_deb_ar are also sent as inputs, a reused
     * instance passes the previous call's results to the next call.
     */
    public static class Params
    {
        /**
         * In/out at position 1: whatever is set here is sent to the procedure and then replaced by
         * the VARCHAR it returns, which may be null.
         */
        private String erro;
        /**
         * In/out at position 2: sent rounded to a whole number, then replaced after the call by
         * the NUMERIC the procedure returns.
         */
        private BigDecimal lanc_deb_ar;
        private String codigo_lanc;
        private String aluno;
        private BigDecimal ano_ref;
        private BigDecimal periodo_ref;
        /**
         * Sent as a java.sql.Timestamp built from getTime, so the time of day is kept along with
         * the date.
         */
        private Date data;
        /**
         * The only amount bound with two decimals: 10.005 goes out as 10.01 and 3 goes out as
         * 3.00.
         */
        private BigDecimal valor;
        private BigDecimal lote;
        private String descricao;
        private BigDecimal solicitacao;
        private BigDecimal item_solicitacao;
        private String trancado_calculo;
        private String grupo;
        private String matricula;
        /**
         * fl_field_01 through fl_field_10 fill positions 16 to 25 in order, as plain strings.
         */
        private String fl_field_01;
        private String fl_field_02;
        private String fl_field_03;
        private String fl_field_04;
        private String fl_field_05;
        private String fl_field_06;
        private String fl_field_07;
        private String fl_field_08;
        private String fl_field_09;
        private String fl_field_10;
        private BigDecimal divida_orig;
        public String getErro()
        {
            return erro;
        }
        public void setErro(String erro)
        {
            this.erro = erro;
        }
        public BigDecimal getLanc_deb_ar()
        {
            return lanc_deb_ar;
        }
        public void setLanc_deb_ar(BigDecimal lanc_deb_ar)
        {
            this.lanc_deb_ar = lanc_deb_ar;
        }
        public String getCodigo_lanc()
        {
            return codigo_lanc;
        }
        public void setCodigo_lanc(String codigo_lanc)
        {
            this.codigo_lanc = codigo_lanc;
        }
        public String getAluno()
        {
            return aluno;
        }
        public void setAluno(String aluno)
        {
            this.aluno = aluno;
        }
        public BigDecimal getAno_ref()
        {
            return ano_ref;
        }
        public void setAno_ref(BigDecimal ano_ref)
        {
            this.ano_ref = ano_ref;
        }
        public BigDecimal getPeriodo_ref()
        {
            return periodo_ref;
        }
        public void setPeriodo_ref(BigDecimal periodo_ref)
        {
            this.periodo_ref = periodo_ref;
        }
        public Date getData()
        {
            return data;
        }
        public void setData(Date data)
        {
            this.data = data;
        }
        public BigDecimal getValor()
        {
            return valor;
        }
        public void setValor(BigDecimal valor)
        {
            this.valor = valor;
        }
        public BigDecimal getLote()
        {
            return lote;
        }
        public void setLote(BigDecimal lote)
        {
            this.lote = lote;
        }
        public String getDescricao()
        {
            return descricao;
        }
        public void setDescricao(String descricao)
        {
            this.descricao = descricao;
        }
        public BigDecimal getSolicitacao()
        {
            return solicitacao;
        }
        public void setSolicitacao(BigDecimal solicitacao)
        {
            this.solicitacao = solicitacao;
        }
        public BigDecimal getItem_solicitacao()
        {
            return item_solicitacao;
        }
        public void setItem_solicitacao(BigDecimal item_solicitacao)
        {
            this.item_solicitacao = item_solicitacao;
        }
        public String getTrancado_calculo()
        {
            return trancado_calculo;
        }
        public void setTrancado_calculo(String trancado_calculo)
        {
            this.trancado_calculo = trancado_calculo;
        }
        public String getGrupo()
        {
            return grupo;
        }
        public void setGrupo(String grupo)
        {
            this.grupo = grupo;
        }
        public String getMatricula()
        {
            return matricula;
        }
        public void setMatricula(String matricula)
        {
            this.matricula = matricula;
        }
        public String getFl_field_01()
        {
            return fl_field_01;
        }
        public void setFl_field_01(String fl_field_01)
        {
            this.fl_field_01 = fl_field_01;
        }
        public String getFl_field_02()
        {
            return fl_field_02;
        }
        public void setFl_field_02(String fl_field_02)
        {
            this.fl_field_02 = fl_field_02;
        }
        public String getFl_field_03()
        {
            return fl_field_03;
        }
        public void setFl_field_03(String fl_field_03)
        {
            this.fl_field_03 = fl_field_03;
        }
        public String getFl_field_04()
        {
            return fl_field_04;
        }
        public void setFl_field_04(String fl_field_04)
        {
            this.fl_field_04 = fl_field_04;
        }
        public String getFl_field_05()
        {
            return fl_field_05;
        }
        public void setFl_field_05(String fl_field_05)
        {
            this.fl_field_05 = fl_field_05;
        }
        public String getFl_field_06()
        {
            return fl_field_06;
        }
        public void setFl_field_06(String fl_field_06)
        {
            this.fl_field_06 = fl_field_06;
        }
        public String getFl_field_07()
        {
            return fl_field_07;
        }
        public void setFl_field_07(String fl_field_07)
        {
            this.fl_field_07 = fl_field_07;
        }
        public String getFl_field_08()
        {
            return fl_field_08;
        }
        public void setFl_field_08(String fl_field_08)
        {
            this.fl_field_08 = fl_field_08;
        }
        public String getFl_field_09()
        {
            return fl_field_09;
        }
        public void setFl_field_09(String fl_field_09)
        {
            this.fl_field_09 = fl_field_09;
        }
        public String getFl_field_10()
        {
            return fl_field_10;
        }
        public void setFl_field_10(String fl_field_10)
        {
            this.fl_field_10 = fl_field_10;
        }
        public BigDecimal getDivida_orig()
        {
            return divida_orig;
        }
        public void setDivida_orig(BigDecimal divida_orig)
        {
            this.divida_orig = divida_orig;
        }
        /**
         * Builds a debug dump with a header naming the class, then one "name = value" line per
         * declared field. The fields are found by reflection, so new fields appear without editing
         * this method. Their order follows getDeclaredFields, which the JDK does not promise to
         * match declaration order.
         */
        public String toString()
        {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            getClass().getMethods();
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0)
            {
                Field field = null;
                for (int i=0; i<fields.length; i++)
                {
                    field = fields[i];
                    // setAccessible lets the private fields be read. If reading still fails, a
                    // single space is written in place of the value, so one field cannot abort the
                    // dump. A null value prints as the text null through
                    // StringBuffer.append(Object).
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try
                    {
                        buffer.append(field.get(this));
                    }
                    catch (Exception e)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }
    /**
     * Runs the procedure once for pars and writes only erro and lanc_deb_ar back into it. The
     * procedure reports its error text through erro rather than raising it, so callers must
     * inspect getErro themselves.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        // Both checks run before any statement exists, so if either throws there is nothing to
        // close.
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try
        {
            // The index given to each setter below must match the procedure's parameter order, so
            // adding or moving a parameter means renumbering every later binding.
            stmt = rep.createStoredProcedure("{call gera_debito_ar(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.getErro());
            // Setting a value and registering the same index as OUT makes position 1 in/out.
            // Registration must precede execute for getString(1) to work.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Each numeric input is null-checked first because setScale would throw on null, and
            // null is passed on unchanged. setScale(0, HALF_UP) rounds halves away from zero: 12.5
            // becomes 13, -2.5 becomes -3, and 7.00 becomes 7.
            stmt.setBigDecimal(2, (pars.getLanc_deb_ar() == null)?null:(pars.getLanc_deb_ar().setScale(0, RoundingMode.HALF_UP)));
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.setString(3, pars.getCodigo_lanc());
            stmt.setString(4, pars.getAluno());
            stmt.setBigDecimal(5, (pars.getAno_ref() == null)?null:(pars.getAno_ref().setScale(0, RoundingMode.HALF_UP)));
            stmt.setBigDecimal(6, (pars.getPeriodo_ref() == null)?null:(pars.getPeriodo_ref().setScale(0, RoundingMode.HALF_UP)));
            // Timestamp takes the milliseconds since the epoch from getTime; a null Date is passed
            // on as null.
            stmt.setTimestamp(7, (pars.getData() == null)?null:(new Timestamp(pars.getData().getTime())));
            // Scale 2 here, unlike the other numbers: 10.004 becomes 10.00 and 10.005 becomes
            // 10.01.
            stmt.setBigDecimal(8, (pars.getValor() == null)?null:(pars.getValor().setScale(2, RoundingMode.HALF_UP)));
            stmt.setBigDecimal(9, (pars.getLote() == null)?null:(pars.getLote().setScale(0, RoundingMode.HALF_UP)));
            stmt.setString(10, pars.getDescricao());
            stmt.setBigDecimal(11, (pars.getSolicitacao() == null)?null:(pars.getSolicitacao().setScale(0, RoundingMode.HALF_UP)));
            stmt.setBigDecimal(12, (pars.getItem_solicitacao() == null)?null:(pars.getItem_solicitacao().setScale(0, RoundingMode.HALF_UP)));
            stmt.setString(13, pars.getTrancado_calculo());
            stmt.setString(14, pars.getGrupo());
            stmt.setString(15, pars.getMatricula());
            stmt.setString(16, pars.getFl_field_01());
            stmt.setString(17, pars.getFl_field_02());
            stmt.setString(18, pars.getFl_field_03());
            stmt.setString(19, pars.getFl_field_04());
            stmt.setString(20, pars.getFl_field_05());
            stmt.setString(21, pars.getFl_field_06());
            stmt.setString(22, pars.getFl_field_07());
            stmt.setString(23, pars.getFl_field_08());
            stmt.setString(24, pars.getFl_field_09());
            stmt.setString(25, pars.getFl_field_10());
            stmt.setBigDecimal(26, (pars.getDivida_orig() == null)?null:(pars.getDivida_orig().setScale(0, RoundingMode.HALF_UP)));
            stmt.execute();
            // Outputs are read only after execute. getString and getBigDecimal return null where
            // the procedure leaves SQL NULL.
            pars.setErro(stmt.getString(1));        
            pars.setLanc_deb_ar(stmt.getBigDecimal(2));        
            // The statement is closed here and again in finally; JDBC defines closing an already
            // closed statement as having no effect.
            stmt.close();
        }
        catch (SQLException e)
        {
            // Both branches throw the same exception built from the message alone. The error code
            // only chooses the branch, and the SQLException is not attached as the cause.
            if (e.getErrorCode()>50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        finally
        {
            // Runs on success and failure alike; stmt stays null when createStoredProcedure did
            // not return a statement.
            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (SQLException e)
                {
                    // Unlike the catch above, a close failure keeps the SQLException as its cause.
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
