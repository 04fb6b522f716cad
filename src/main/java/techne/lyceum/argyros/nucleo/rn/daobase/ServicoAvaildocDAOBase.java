/*
 * Describes the AY_AVAILDOC table's four columns and checks an Ay_availdoc entity before it is
 * written: required fields, lengths, key existence, and references to AY_ORCAMENTO, AY_TIPODOC and
 * AY_UNIDGEST. Every failed check throws a LyceumException whose text comes from getErrorMessage,
 * which prefers a MensagemLyceum catalog entry over a built-in Portuguese default. The validation
 * overrides branch on OperacaoDAO: inserts look at the new entity, deletes at the old one, and
 * updates at both. The execute overrides call an a_A…_AY_AVAILDOC stored procedure only when
 * existeEP reports it, passing the key columns and reading an error string back from parameter 1;
 * executePrI, executePrU and executePrD also copy the procedure's output values into the entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_availdoc;

/**
 *	Entidade associada : Ay_availdoc
 */
public abstract class ServicoAvaildocDAOBase extends ServicoDAO<Ay_availdoc> {

    public String getTabela() {
        return "AY_AVAILDOC";
    }

    /**
     * Builds a new list on every call, in the order ORC_ANO, UG, NUM, TIPODOC. The sizes here (4,
     * 6, 10, 2) are the same limits that validarTamanhoCampos enforces, so a change to one should
     * be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {

        final List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap orc_ano = new DataMap();

        orc_ano.put("nomeColuna", "ORC_ANO");
        orc_ano.put("tipoColuna", "numeric");
        orc_ano.put("tamanhoColuna", 4);
        listaColunas.add(orc_ano);

        DataMap ug = new DataMap();

        ug.put("nomeColuna", "UG");
        ug.put("tipoColuna", "varchar");
        ug.put("tamanhoColuna", 6);
        listaColunas.add(ug);

        DataMap num = new DataMap();

        num.put("nomeColuna", "NUM");
        num.put("tipoColuna", "numeric");
        num.put("tamanhoColuna", 10);
        listaColunas.add(num);

        DataMap tipodoc = new DataMap();

        tipodoc.put("nomeColuna", "TIPODOC");
        tipodoc.put("tipoColuna", "varchar");
        tipodoc.put("tamanhoColuna", 2);
        listaColunas.add(tipodoc);
        return listaColunas;

    }

    @SuppressWarnings("deprecation")
	public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ay_availdoc.cadastro.campo.orc_ano.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo orc_ano não informado.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.tamanho.campo.orc_ano.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo orc_ano não permitido.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.campo.ug.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ug não informado.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.tamanho.campo.ug.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ug não permitido.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.tamanho.campo.num.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num não permitido.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.campo.tipodoc.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo tipodoc não informado.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.tamanho.campo.tipodoc.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipodoc não permitido.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.availdoc.nao.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Availdoc não cadastrado.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.availdoc.ja.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Availdoc já cadastrado.";
        }
        
        // These six insercao/alteracao keys are the ones the validarForeignKey… methods build by
        // splicing in the lowercased operacao. A key built from any other operation text falls
        // through to the final return.
        if (chave.equals("lyceum.ay_availdoc.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Orcamento associado a Availdoc.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Orcamento associado a Availdoc.";
        }
        
        if (chave.equals("lyceum.ay_availdoc.cadastro.insercao.nao.permitida.nao.existe.tipodoc.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Tipodoc associado a Availdoc.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.alteracao.nao.permitida.nao.existe.tipodoc.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Tipodoc associado a Availdoc.";
        }
        
        if (chave.equals("lyceum.ay_availdoc.cadastro.insercao.nao.permitida.nao.existe.unidgest.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Unidgest associado a Availdoc.";
        }
        if (chave.equals("lyceum.ay_availdoc.cadastro.alteracao.nao.permitida.nao.existe.unidgest.associado.a.availdoc")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Unidgest associado a Availdoc.";
        }
        return chave;
    }

    protected void validarNull(final Ay_availdoc entidade, final boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.campo.orc_ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUg())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.campo.ug.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipodoc())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.campo.tipodoc.nao.informado"));
        }
    }

    protected void validarTamanhoCampos(final Ay_availdoc entidade) {
    	
        if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.tamanho.campo.orc_ano.nao.permitido"));
        }
        if (entidade.getUg() != null && entidade.getUg().length() > 6) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.tamanho.campo.ug.nao.permitido"));
        }
        if (entidade.getNum() != null && entidade.getNum().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.tamanho.campo.num.nao.permitido"));
        }
        if (entidade.getTipodoc() != null && entidade.getTipodoc().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.tamanho.campo.tipodoc.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override 
    protected void validarPrimaryKey(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_availdoc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.availdoc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getPK() != null) {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ay_availdoc.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.availdoc.nao.cadastrado"));
                }
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null) {
                if (getRepositorio().existePK(entidadeNova.getPK(), Ay_availdoc.class)) {
                    throw  new LyceumException(getErrorMessage("lyceum.ay_availdoc.cadastro.availdoc.ja.cadastrado"));
                }
            }
        }
    }
    
    protected void validarForeignKeyAvaildocOrcFk(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {
        // A null orc_ano skips the lookup entirely. On an update where orc_ano is unchanged, the
        // lookup is also skipped, since the value was already accepted earlier. If the old orc_ano
        // is null, equals returns false and the query runs.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOrc_ano() == null ) {
                return;
            }
            if (operacao ==OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM AY_ORCAMENTO WHERE  AY_ORCAMENTO.ANO = :orc_ano ");
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("orc_ano", entidadeNova.getOrc_ano());
            // The exception key is built from operacao's lowercased text. It only matches a
            // getErrorMessage branch when that text is insercao or alteracao; otherwise the raw
            // key becomes the message.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_availdoc.cadastro.")
                		.append(operacao.toString().toLowerCase())
                		.append(".nao.permitida.nao.existe.orcamento.associado.a.availdoc").toString()));
            }
        }
    }

    
    protected void validarForeignKeyAvaildocTipodoc(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Same pattern as the orçamento check: a null tipodoc, or an update that leaves
            // tipodoc unchanged, skips the AY_TIPODOC lookup.
            if (entidadeNova.getTipodoc() == null ) {
                return;
            }
            if (operacao ==OperacaoDAO.ALTERACAO && entidadeNova.getTipodoc().equals(entidadeVelha.getTipodoc())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM AY_TIPODOC WHERE  AY_TIPODOC.TIPODOC = :tipodoc ");
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeNova.getTipodoc());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_availdoc.cadastro.")
                		.append(operacao.toString().toLowerCase())
                		.append(".nao.permitida.nao.existe.tipodoc.associado.a.availdoc").toString()));
            }
        }
    }

    
    protected void validarForeignKeyAvaildocUgFk(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {
        // AY_UNIDGEST is matched on the pair (ug, orc_ano), so both must be non-null for the check
        // to run. On an update, the lookup is skipped only when both values are unchanged. For
        // example, keeping ug but moving orc_ano from 2023 to 2024 re-queries for ug under 2024.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUg() == null || entidadeNova.getOrc_ano() == null) {
                return;
            }
            if (operacao ==OperacaoDAO.ALTERACAO && entidadeNova.getUg().equals(entidadeVelha.getUg()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM AY_UNIDGEST WHERE  AY_UNIDGEST.UG = :ug  AND  AY_UNIDGEST.ORC_ANO = :orc_ano ");
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("ug", entidadeNova.getUg());
            params.put("orc_ano", entidadeNova.getOrc_ano());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_availdoc.cadastro.")
                		.append(operacao.toString().toLowerCase())
                		.append(".nao.permitida.nao.existe.unidgest.associado.a.availdoc").toString()));
            }
        }
    }

    @Override
	protected void validarForeignKey(final Ay_availdoc entidadeVelha, final Ay_availdoc entidadeNova, final OperacaoDAO operacao) {

    	validarForeignKeyAvaildocOrcFk(entidadeVelha, entidadeNova, operacao);
    	
    	validarForeignKeyAvaildocTipodoc(entidadeVelha, entidadeNova, operacao);
    	
    	validarForeignKeyAvaildocUgFk(entidadeVelha, entidadeNova, operacao);
    }

	@Override
    protected String executePrI(final Ay_availdoc entidade) {

        if (!existeEP("a_APrI_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_AVAILDOC(?,?,?,?,?)}")) {

            
            // Parameter 1 carries the procedure's error text back and is sent as null. Parameters
            // 2–5 are the key columns in table order. Numbers are passed as BigDecimal so that
            // nulls can be bound, e.g. num 1234567890 becomes BigDecimal 1234567890.
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(3, entidade.getUg());
            stmt.setBigDecimal(4, entidade.getNum() != null ? new BigDecimal(entidade.getNum()) : null);
            stmt.setString(5, entidade.getTipodoc());
            // All five parameters are registered as outputs, so the procedure can both report an
            // error and return adjusted field values.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure may rewrite the key fields, and its values replace the entity's.
            // Because getShort returns 0 for SQL NULL, a null orc_ano coming back becomes 0; a null
            // num stays null.
            entidade.setOrc_ano(stmt.getShort(2));
            entidade.setUg(stmt.getString(3));
            // getObject is checked first because getLong would turn SQL NULL into 0.
            entidade.setNum(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setTipodoc(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only the
            // driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePoI(final Ay_availdoc entidade) {

        if (!existeEP("a_APoI_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_AVAILDOC(?,?,?,?,?)}")) {

            
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(3, entidade.getUg());
            stmt.setBigDecimal(4, entidade.getNum() != null ? new BigDecimal(entidade.getNum()) : null);
            stmt.setString(5, entidade.getTipodoc());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
   

    @Override
    protected String executePrU(final Ay_availdoc entidadeNova, final Ay_availdoc entidadeVelha) {

        if (!existeEP("a_APrU_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_AVAILDOC(?,?,?,?,?,?,?,?,?)}")) {

            
            // Parameters 2–5 carry the old row and 6–9 the new one, each in column order.
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setString(3, entidadeVelha.getUg());
            stmt.setBigDecimal(4, entidadeVelha.getNum() != null ? new BigDecimal(entidadeVelha.getNum()) : null);
            stmt.setString(5, entidadeVelha.getTipodoc());
            stmt.setBigDecimal(6, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setString(7, entidadeNova.getUg());
            stmt.setBigDecimal(8, entidadeNova.getNum() != null ? new BigDecimal(entidadeNova.getNum()) : null);
            stmt.setString(9, entidadeNova.getTipodoc());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-row parameters 6–9 are outputs, so the procedure's adjustments land in
            // entidadeNova, while entidadeVelha is sent as input only.
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a SQL NULL orc_ano read back through getShort becomes 0 in
            // entidadeNova; num keeps null.
            entidadeNova.setOrc_ano(stmt.getShort(6));
            entidadeNova.setUg(stmt.getString(7));
            entidadeNova.setNum(stmt.getObject(8) == null ? null : stmt.getLong(8));
            entidadeNova.setTipodoc(stmt.getString(9));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
   

    @Override
    protected String executePoU(final Ay_availdoc entidadeNova, final Ay_availdoc entidadeVelha) {

        if (!existeEP("a_APoU_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_AVAILDOC(?,?,?,?,?,?,?,?,?)}")) {

            
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setString(3, entidadeVelha.getUg());
            stmt.setBigDecimal(4, entidadeVelha.getNum() != null ? new BigDecimal(entidadeVelha.getNum()) : null);
            stmt.setString(5, entidadeVelha.getTipodoc());
            stmt.setBigDecimal(6, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setString(7, entidadeNova.getUg());
            stmt.setBigDecimal(8, entidadeNova.getNum() != null ? new BigDecimal(entidadeNova.getNum()) : null);
            stmt.setString(9, entidadeNova.getTipodoc());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
   

    @Override
    protected String executePrD(final Ay_availdoc entidade) {

        if (!existeEP("a_APrD_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_AVAILDOC(?,?,?,?,?)}")) {

            
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(3, entidade.getUg());
            stmt.setBigDecimal(4, entidade.getNum() != null ? new BigDecimal(entidade.getNum()) : null);
            stmt.setString(5, entidade.getTipodoc());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values the procedure returns overwrite the entity's key fields before the caller
            // continues with it.
            entidade.setOrc_ano(stmt.getShort(2));
            entidade.setUg(stmt.getString(3));
            entidade.setNum(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setTipodoc(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
   

    @Override
    protected String executePoD(final Ay_availdoc entidade) {

        if (!existeEP("a_APoD_AY_AVAILDOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_AVAILDOC(?,?,?,?,?)}")) {

            
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setString(3, entidade.getUg());
            stmt.setBigDecimal(4, entidade.getNum() != null ? new BigDecimal(entidade.getNum()) : null);
            stmt.setString(5, entidade.getTipodoc());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // Whatever string the procedure placed in parameter 1, possibly null, is returned
            // unchanged to the caller.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
   
    
}
