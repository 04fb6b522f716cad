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
import techne.lyceum.nucleo.tabela.Ly_imagem_doc;

/**
 * Esta classe fornece um servi&#231;o completo de DAO para a tabela LY_IMAGEM_DOC.
 *
 * &#064;generated
 */
public abstract class ServicoImagemDocDAOBase extends ServicoDAO<Ly_imagem_doc> {


	public String getTabela() {
		return "LY_IMAGEM_DOC";
	}

	/**
	 * Define a estrutura da tabela.
	 * 
	 * @return Retorna um Array de DataMap.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<>();
		
		DataMap _definicaoTabela = null;
		/**
		 * A estrutura de cada DataMap deve seguir esse tamplate:
		 * _definicaoTabela.put("nomeColuna", "NOME_COLUNA_TABELA");
		 * _definicaoTabela.put("tipoColuna", "string");
		 * _definicaoTabela.put("tamanhoColuna", 1000);
		 */

		_definicaoTabela = new DataMap();
		_definicaoTabela.put("nomeColuna", "SOLICITACAO");
		_definicaoTabela.put("tipoColuna", "T_NUMERO");
		_definicaoTabela.put("tamanhoColuna", 10);
		listaColunas.add(_definicaoTabela);

		_definicaoTabela = new DataMap();
		_definicaoTabela.put("nomeColuna", "ITEM_SOLICITACAO");
		_definicaoTabela.put("tipoColuna", "T_NUMERO");
		_definicaoTabela.put("tamanhoColuna", 10);
		listaColunas.add(_definicaoTabela);

		_definicaoTabela = new DataMap();
		_definicaoTabela.put("nomeColuna", "DOCUMENTO");
		_definicaoTabela.put("tipoColuna", "text");
		_definicaoTabela.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(_definicaoTabela);
		return listaColunas;
	}
	/**
	 * Esse m&eacute;todo retorna uma mensagem de acordo com a chave
	 * passada como par&acirc;metro usando o i18n.
	 *
	 * @generated
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_imagem_doc.cadastro.campo.solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.campo.item_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo item_solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo item_solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.campo.documento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo documento não informado.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.tamanho.campo.documento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo documento não permitido.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.imagemdoc.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ImagemDoc não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.imagemdoc.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ImagemDoc já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.imagemdoc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe ItensSolicitServ associado a ImagemDoc.";
		}
		else if (chave.equals("lyceum.ly_imagem_doc.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.imagemdoc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe ItensSolicitServ associado a ImagemDoc.";
		}
		return chave;
	}

	/**
	 * Este m&eacute;todo deve ser sobrescrito na classe concreta que representa a EAR para validar os campos NOT
	 * NULL que podem ser alterados dependento de alguma regra de neg&oacute;cio da aplica&ccedil;&atilde;o.
	 * Por padr&atilde;o &eacute; feito uma valida&ccedil;&atilde;o de que existe informa&ccedil;&atilde;o
	 * nos campos obrigat&oacute;rios.
	 *
	 * @generated
	 */
	protected void validarNull(Ly_imagem_doc entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getSolicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.campo.solicitacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.campo.item_solicitacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.campo.documento.nao.informado"));
		}
	}

	/**
	 * Este m&eacute;todo deve ser sobrescrito na classe concreta que representa a EAR para validar o tamanho dos
	 * campos que podem ser alterados dependendo de alguma regra de neg&oacute;cio da aplica&ccedil;&atilde;o.
	 * Por padr&atilde;o &eacute; feito uma valida&ccedil;&atilde;o do tamanho m&aacute;ximo dos campos da tabela.
	 *
	 * @generated
	 */
	protected void validarTamanhoCampos(Ly_imagem_doc entidade) {
		if (entidade.getSolicitacao() != null && (entidade.getSolicitacao().toString().length()) > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.tamanho.campo.solicitacao.nao.permitido"));
		}
		if (entidade.getItem_solicitacao() != null && (entidade.getItem_solicitacao().toString().length()) > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		}
		if (entidade.getDocumento() != null && (entidade.getDocumento().length()) > Integer.MAX_VALUE) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.tamanho.campo.documento.nao.permitido"));
		}
	}

	/**
	 * Este m&eacute;todo deve ser sobrescrito na classe concreta que representa a EAR para validar o tamanho e
	 * formatos dos campos que podem ser alterados dependendo de alguma regra de neg&oacute;cio da aplica&ccedil;&atilde;o.
	 *
	 * @generated
	 */
	@Override
	protected void validarCampos(Ly_imagem_doc entidadeVelha, Ly_imagem_doc entidadeNova, OperacaoDAO operacao) {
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
	 * Este m&eacute;todo deve ser sobrescrito na classe concreta que representa a EAR para verificar se existe
	 * registros com a mesma chave prim&aacute;ria, evitando inser&ccedil;&otilde;es duplicadas nas tabelas.
	 *
	 * @generated
	 */
	@Override
	protected void validarPrimaryKey(Ly_imagem_doc entidadeVelha, Ly_imagem_doc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_imagem_doc.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.imagemdoc.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_doc.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.imagemdoc.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_doc.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro.imagemdoc.ja.cadastrado"));
			}
		}
	}

	/**
	 * Esse m&eacute;todo deve validar a compatibilidade para o registro associado pela foreign key
	 * via {@link #validarForeignKeyFkLyImagemDoc(Ly_imagem_doc, Ly_imagem_doc, OperacaoDAO)}.
	 *
	 * @generated
	 */
	protected void validarForeignKeyFkLyImagemDoc(Ly_imagem_doc entidadeVelha, Ly_imagem_doc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getSolicitacao() == null || entidadeNova.getItem_solicitacao() == null) {
				return;
			}

			if ((operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao())) && (entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao())))) {
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 ");
			query.append("FROM LY_ITENS_SOLICIT_SERV ");
			query.append("WHERE ");
			query.append(" LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ");
			query.append(" AND ");
			query.append(" LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao ");

			Map<String, Object> params = new HashMap<>();
			params.put("solicitacao", entidadeNova.getSolicitacao());
			params.put("item_solicitacao", entidadeNova.getItem_solicitacao());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_doc.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.itenssolicitserv.associado.a.imagemdoc"));
			}
		}
	}

	/**
	 * Este m&eacute;todo deve ser sobrescrito na classe concreta que representa a EAR para validar a compatibilidade
	 * entre os campos SOLICITACAO e ITEM_SOLICITACAO com a tabela LY_ITENS_SOLICIT_SERV atrav&eacute;s da foreign key entre ambas.
	 *
	 * @generated
	 */
	@Override
	protected void validarForeignKey(Ly_imagem_doc entidadeVelha, Ly_imagem_doc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyImagemDoc(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa uma procedure de inser&ccedil;&atilde;o chamada a_APrI_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePrI(Ly_imagem_doc entidade) {
		if (!existeEP("a_APrI_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IMAGEM_DOC(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString(4, entidade.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.LONGVARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setSolicitacao(stmt.getString(2)!= null ? stmt.getLong(2) : null);
			entidade.setItem_solicitacao(stmt.getString(3)!= null ? stmt.getLong(3) : null);
			entidade.setDocumento(stmt.getString(4));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Executa uma procedure de inser&ccedil;&atilde;o chamada a_APoI_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePoI(Ly_imagem_doc entidade) {
		if (!existeEP("a_APoI_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IMAGEM_DOC(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString(4, entidade.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Executa uma procedure de altera&ccedil;&atilde;o chamada a_APrU_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePrU(Ly_imagem_doc entidadeNova, Ly_imagem_doc entidadeVelha) {
		if (!existeEP("a_APrU_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IMAGEM_DOC(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
			stmt.setString(4, entidadeVelha.getDocumento());
			stmt.setBigDecimal(5, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
			stmt.setBigDecimal(6, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
			stmt.setString(7, entidadeNova.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.LONGVARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setSolicitacao(stmt.getString(5)!= null ? stmt.getLong(5) : null);
			entidadeNova.setItem_solicitacao(stmt.getString(6)!= null ? stmt.getLong(6) : null);
			entidadeNova.setDocumento(stmt.getString(7));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Executa uma procedure de altera&ccedil;&atilde;o chamada a_APoU_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePoU(Ly_imagem_doc entidadeNova, Ly_imagem_doc entidadeVelha) {
		if (!existeEP("a_APoU_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IMAGEM_DOC(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
			stmt.setString(4, entidadeVelha.getDocumento());
			stmt.setBigDecimal(5, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
			stmt.setBigDecimal(6, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
			stmt.setString(7, entidadeNova.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Executa uma procedure de remo&ccedil;&atilde;o chamada a_APrD_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePrD(Ly_imagem_doc entidade) {
		if (!existeEP("a_APrD_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IMAGEM_DOC(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString(4, entidade.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.LONGVARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setSolicitacao(stmt.getString(2)!= null ? stmt.getLong(2) : null);
			entidade.setItem_solicitacao(stmt.getString(3)!= null ? stmt.getLong(3) : null);
			entidade.setDocumento(stmt.getString(4));
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Executa uma procedure de remo&ccedil;&atilde;o chamada a_APoD_LY_IMAGEM_DOC
	 * caso ela exista.
	 *
	 * @generated
	 */
	@Override
	protected String executePoD(Ly_imagem_doc entidade) {
		if (!existeEP("a_APoD_LY_IMAGEM_DOC")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IMAGEM_DOC(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal(3, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString(4, entidade.getDocumento());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	}
