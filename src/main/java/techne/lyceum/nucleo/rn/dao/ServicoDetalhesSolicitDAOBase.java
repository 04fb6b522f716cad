/*
 * Validates and runs stored-procedure hooks for rows of the LY_DETALHES_SOLICIT table, filling in
 * the table metadata and hook methods that the ServicoDAO base class declares. For an insert,
 * update or delete, validarCampos checks required fields and lengths, validarPrimaryKey checks the
 * key against the repository, and validarForeignKey checks two parent tables with SQL existence
 * queries. Each failed check throws LyceumException with text from getErrorMessage, which prefers
 * a MensagemLyceum entry and falls back to built-in Portuguese text. The execute methods call an
 * optional pre or post procedure for each operation only when existeEP finds it, pass the row's
 * five columns, and return the error text the procedure writes to its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_detalhes_solicit;

/**
 * ServicoDAO para a entidade DetalhesSolicit
 *
 */
public abstract class ServicoDetalhesSolicitDAOBase extends ServicoDAO<Ly_detalhes_solicit> {
	/**
	 * Informa o nome da tabela
	 */
	public String getTabela() {
		return "LY_DETALHES_SOLICIT";
	}

	/**
	 * Informa os nomes, tipos e tamanhos das colunas da tabela
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Columns are listed in the same order (SERVICO, PARAMETRO, SOLICITACAO, ITEM_SOLICITACAO,
		// VALOR) as procedure parameters 2 to 6 below, and the sizes 20, 50, 10, 10 and 100 are
		// the limits enforced by validarTamanhoCampos, so a change here must be mirrored there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);

		DataMap parametro = new DataMap();
		parametro.put("nomeColuna", "PARAMETRO");
		parametro.put("tipoColuna", "T_ALFAMEDIUM");
		parametro.put("tamanhoColuna", 50);
		listaColunas.add(parametro);

		DataMap solicitacao = new DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		// For numeric columns the size counts characters of the decimal text: 1234567890 (10
		// characters) passes validarTamanhoCampos while 12345678901 (11) is rejected.
		solicitacao.put("tipoColuna", "T_NUMERO");
		solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(solicitacao);

		DataMap item_solicitacao = new DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(item_solicitacao);

		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_ALFALARGE");
		valor.put("tamanhoColuna", 100);
		listaColunas.add(valor);

		return listaColunas;
	}

	/**
	 * For each known key, MensagemLyceum.get is asked for a translation; a result equal to the key
	 * itself is treated as no entry, and the hard-coded Portuguese text is returned instead. A
	 * null key throws NullPointerException on the first equals call.
	 */
	public String getErrorMessage(String chave) {	
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo servico não informado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo servico não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.campo.parametro.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo parametro não informado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.parametro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo parametro não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.campo.solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo solicitacao não informado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo solicitacao não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.campo.item_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo item_solicitacao não informado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo item_solicitacao não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo valor não informado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo valor não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.detalhessolicit.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "DetalhesSolicit não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.detalhessolicit.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "DetalhesSolicit já cadastrado.";
			}
		}
		// These four keys are also built at run time by the foreign-key checks from
		// operacao.toString().toLowerCase(); they match only when that text is "insercao" or
		// "alteracao", otherwise the built key falls through to the end unchanged.
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.insercao.nao.permitida.nao.existe.parametrosservicos.associado.a.detalhessolicit")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe ParametrosServicos associado a DetalhesSolicit.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.alteracao.nao.permitida.nao.existe.parametrosservicos.associado.a.detalhessolicit")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe ParametrosServicos associado a DetalhesSolicit.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.detalhessolicit")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe ItensSolicitServ associado a DetalhesSolicit.";
			}
		}
		if (chave.equals("lyceum.ly_detalhes_solicit.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.detalhessolicit")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe ItensSolicitServ associado a DetalhesSolicit.";
			}
		}

		// Any key not listed above is returned as it stands, so the caller's exception shows the
		// raw key text.
		return chave;
	}

	/**
	 * Fields are checked in column order and the first null or empty one (as judged by
	 * Validacoes.ehNullOuVazio) throws, so one call reports at most one missing field.
	 */
	protected void validarNull(Ly_detalhes_solicit entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.campo.servico.nao.informado"));	
		}
		if (Validacoes.ehNullOuVazio(entidade.getParametro())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.campo.parametro.nao.informado"));	
		}
		if (Validacoes.ehNullOuVazio(entidade.getSolicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.campo.solicitacao.nao.informado"));	
		}
		if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.campo.item_solicitacao.nao.informado"));	
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.campo.valor.nao.informado"));	
		}
	}

	/**
	 * Null fields are skipped here because validarNull already rejects them; this method only
	 * compares lengths against the column sizes from getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ly_detalhes_solicit entidade) {
		if ((entidade.getServico() != null) && (entidade.getServico().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.servico.nao.permitido"));	
		}
		if ((entidade.getParametro() != null) && (entidade.getParametro().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.parametro.nao.permitido"));	
		}
		// Numbers are measured by their toString text, so a minus sign counts: -123456789 is 10
		// characters and passes, -1234567890 is 11 and is rejected.
		if ((entidade.getSolicitacao() != null) && (entidade.getSolicitacao().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.solicitacao.nao.permitido"));	
		}
		if ((entidade.getItem_solicitacao() != null) && (entidade.getItem_solicitacao().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));	
		}
		if ((entidade.getValor() != null) && (entidade.getValor().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.tamanho.campo.valor.nao.permitido"));	
		}
	}

	/**
	 * Insert checks only the new row and delete only the old row; update checks the new row before
	 * the old one, so a bad new value is reported first. Any other operation passes with no
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * The rules differ by operation: delete throws when the old key is null or not found; update
	 * throws only for a non-null new key that is not found; insert throws only for a non-null new
	 * key that already exists. A null key therefore passes update and insert.
	 */
	@Override
	protected void validarPrimaryKey(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_detalhes_solicit.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.detalhessolicit.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!(getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhes_solicit.class)))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.detalhessolicit.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhes_solicit.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_solicit.cadastro.detalhessolicit.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the (PARAMETRO, SERVICO) pair exists in LY_PARAMETROS_SERVICOS. A null in either
	 * field skips the query, leaving that case to validarNull.
	 */
	protected void validarForeignKeyFkLyDetalParamValLyParam(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getParametro() == null) || (entidadeNova.getServico() == null))	{
				return;
			}
			// On update the query runs only when one of the two fields changed; an update that
			// changes only VALOR, for example, does no lookup here.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getParametro().equals(entidadeVelha.getParametro()) && entidadeNova.getServico().equals(entidadeVelha.getServico())) {
				return;
			}
			// Named placeholders :parametro and :servico are filled from the params map below, so
			// the entity values are bound rather than pasted into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_PARAMETROS_SERVICOS WHERE  LY_PARAMETROS_SERVICOS.PARAMETRO = :parametro  AND  LY_PARAMETROS_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("parametro", entidadeNova.getParametro());
			params.put("servico", entidadeNova.getServico());
			// SELECT DISTINCT 1 yields at most one row; an empty result throws with the message
			// key for the current operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhes_solicit.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.parametrosservicos.associado.a.detalhessolicit").toString()));
			}
		}
	}

	/**
	 * Checks that the (ITEM_SOLICITACAO, SOLICITACAO) pair exists in LY_ITENS_SOLICIT_SERV, with
	 * the same null skip and update short-cut as the parameters check above.
	 */
	protected void validarForeignKeyFkLyDetalSolicitDLyItens(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getItem_solicitacao() == null) || (entidadeNova.getSolicitacao() == null))	{
				return;
			}
			// equals compares the numeric wrapper values, so an update that keeps both numbers the
			// same skips the lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao()) && entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV WHERE  LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao  AND  LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeNova.getItem_solicitacao());
			params.put("solicitacao", entidadeNova.getSolicitacao());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhes_solicit.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itenssolicitserv.associado.a.detalhessolicit").toString()));
			}
		}
	}

	/**
	 * The parameters check runs first, so when both parent rows are missing the ParametrosServicos
	 * message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyDetalParamValLyParam(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDetalSolicitDLyItens(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when the pre-insert procedure is absent;
	 * otherwise returns what the procedure leaves in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_detalhes_solicit entidade) {
		if (!existeEP("a_APrI_LY_DETALHES_SOLICIT")) {
			return null;
		}
		// The connection is taken from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DETALHES_SOLICIT(?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is registered as output below; the procedure writes
			// its error text there.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getParametro());
			// Numeric fields are sent as BigDecimal to match the NUMERIC output registration; a
			// null value stays SQL NULL.
			stmt.setBigDecimal(4, (entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null));
			stmt.setString(6, entidade.getValor());
			// Parameters 2 to 6 are registered as in-out so the pre-insert procedure can rewrite
			// the row before it is saved; the values are copied back into the entity after
			// execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
			 entidade.setServico(stmt.getString(2));
			 entidade.setParametro(stmt.getString(3));
			 // getLong returns 0 for SQL NULL, so a numeric output the procedure leaves null
			 // becomes 0 in the entity rather than null.
			 entidade.setSolicitacao(stmt.getLong(4));
			 entidade.setItem_solicitacao(stmt.getLong(5));
			 entidade.setValor(stmt.getString(6));
		}
		catch (SQLException e) {
			// Both branches throw the same way: the SQLException is turned into a
			// TechneApplicationException that keeps only the driver's message, not the error code
			// or cause.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	@Override
	protected String executePoI(Ly_detalhes_solicit entidade) {
		if (!existeEP("a_APoI_LY_DETALHES_SOLICIT")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DETALHES_SOLICIT(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getParametro());
			stmt.setBigDecimal(4, (entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null));
			stmt.setString(6, entidade.getValor());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The signature takes the new row first, but the procedure receives the old row in parameters
	 * 2 to 6 and the new row in 7 to 11.
	 */
	@Override
	protected String executePrU(Ly_detalhes_solicit entidadeNova, Ly_detalhes_solicit entidadeVelha) {
		if (!existeEP("a_APrU_LY_DETALHES_SOLICIT")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DETALHES_SOLICIT(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getParametro());
			stmt.setBigDecimal(4, (entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null));
			stmt.setString(6, entidadeVelha.getValor());
			stmt.setString(7, entidadeNova.getServico());
			stmt.setString(8, entidadeNova.getParametro());
			stmt.setBigDecimal(9, (entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null));
			stmt.setBigDecimal(10, (entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null));
			stmt.setString(11, entidadeNova.getValor());
			// Only the new-row parameters 7 to 11 are in-out, so the procedure can rewrite
			// entidadeNova but not entidadeVelha.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
			 entidadeNova.setServico(stmt.getString(7));
			 entidadeNova.setParametro(stmt.getString(8));
			 // As with insert, a NULL returned for either number becomes 0 in entidadeNova through
			 // getLong.
			 entidadeNova.setSolicitacao(stmt.getLong(9));
			 entidadeNova.setItem_solicitacao(stmt.getLong(10));
			 entidadeNova.setValor(stmt.getString(11));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Post-update hook: both rows are passed in the same old-then-new order as executePrU, but
	 * only the error text is read back.
	 */
	@Override
	protected String executePoU(Ly_detalhes_solicit entidadeNova, Ly_detalhes_solicit entidadeVelha) {
		if (!existeEP("a_APoU_LY_DETALHES_SOLICIT")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DETALHES_SOLICIT(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getParametro());
			stmt.setBigDecimal(4, (entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null));
			stmt.setString(6, entidadeVelha.getValor());
			stmt.setString(7, entidadeNova.getServico());
			stmt.setString(8, entidadeNova.getParametro());
			stmt.setBigDecimal(9, (entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null));
			stmt.setBigDecimal(10, (entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null));
			stmt.setString(11, entidadeNova.getValor());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Pre-delete hook: parameters 2 to 6 are in-out and their values are copied back into the
	 * entity being deleted, with NULL numbers becoming 0.
	 */
	@Override
	protected String executePrD(Ly_detalhes_solicit entidade) {
		if (!existeEP("a_APrD_LY_DETALHES_SOLICIT")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DETALHES_SOLICIT(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getParametro());
			stmt.setBigDecimal(4, (entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null));
			stmt.setString(6, entidade.getValor());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
			 entidade.setServico(stmt.getString(2));
			 entidade.setParametro(stmt.getString(3));
			 entidade.setSolicitacao(stmt.getLong(4));
			 entidade.setItem_solicitacao(stmt.getLong(5));
			 entidade.setValor(stmt.getString(6));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Post-delete hook: sends the deleted row's values and returns only the error text from
	 * parameter 1.
	 */
	@Override
	protected String executePoD(Ly_detalhes_solicit entidade) {
		if (!existeEP("a_APoD_LY_DETALHES_SOLICIT")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DETALHES_SOLICIT(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getParametro());
			stmt.setBigDecimal(4, (entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null));
			stmt.setBigDecimal(5, (entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null));
			stmt.setString(6, entidade.getValor());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			 erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
