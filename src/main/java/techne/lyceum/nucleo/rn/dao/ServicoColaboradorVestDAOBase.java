/*
 * Validates and stores rows of the LY_COLABORADOR_VEST table for the ServicoDAO base class, which
 * supplies the repository and decides when each hook runs. Field checks (required key parts and
 * size limits), primary-key existence checks and foreign-key lookups against LY_COLABORADOR and
 * LY_CONCURSO all raise LyceumException with text from getErrorMessage, which prefers a
 * MensagemLyceum entry over a built-in Portuguese default. The execute methods call optional
 * stored procedures through the repository's connection, passing the same fourteen columns in the
 * order of getDefinicaoColunas and returning the error text the procedure leaves in slot 1. Column
 * sizes in getDefinicaoColunas and the limits in validarTamanhoCampos must be kept equal.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_colaborador_vest;

/**
 * Abstract, so a subclass supplies the concrete DAO for this entity and can override any hook
 * below. Ly_colaborador_vest is the generic argument, which is why the repository lookups pass
 * Ly_colaborador_vest.class.
 */
public abstract class ServicoColaboradorVestDAOBase extends ServicoDAO<Ly_colaborador_vest> {

	/**
	 * Returned as a literal; the stored procedure names in the execute methods embed the same
	 * table name separately, so renaming the table means changing both.
	 */
	public String getTabela() {
		return "LY_COLABORADOR_VEST";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes are 20 for CONCURSO and COLABORADOR, 15 for COMISSAO_TIPO, 14
	 * for COMISSAO_VALOR and 2000 for each FL_FIELD column, the same limits validarTamanhoCampos
	 * enforces. The list order is also the parameter order of every stored procedure call below,
	 * so adding a column means renumbering those calls too.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna"	, "CONCURSO");
		concurso.put("tipoColuna"	, "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		
		DataMap colaborador = new DataMap();
		colaborador.put("nomeColuna"	, "COLABORADOR");
		colaborador.put("tipoColuna"	, "T_CODIGO");
		colaborador.put("tamanhoColuna", 20);
		listaColunas.add(colaborador);
		
		DataMap comissao_tipo = new DataMap();
		comissao_tipo.put("nomeColuna"	, "COMISSAO_TIPO");
		comissao_tipo.put("tipoColuna"	, "T_TIPO_TAXA");
		comissao_tipo.put("tamanhoColuna", 15);
		listaColunas.add(comissao_tipo);
		
		// The 14 here matches the precision limit validarTamanhoCampos applies to comissao_valor,
		// which counts significant digits of the rounded number rather than characters.
		DataMap comissao_valor = new DataMap();
		comissao_valor.put("nomeColuna"	, "COMISSAO_VALOR");
		comissao_valor.put("tipoColuna"	, "T_DECIMAL_MEDIO_PRECISO6");
		comissao_valor.put("tamanhoColuna", 14);
		listaColunas.add(comissao_valor);
		
		// FL_FIELD_01 through FL_FIELD_10 share type T_ALFAEXTRALARGE and size 2000, and each is
		// checked against 2000 characters on save.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna"	, "FL_FIELD_01");
		fl_field_01.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna"	, "FL_FIELD_02");
		fl_field_02.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna"	, "FL_FIELD_03");
		fl_field_03.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna"	, "FL_FIELD_04");
		fl_field_04.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna"	, "FL_FIELD_05");
		fl_field_05.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna"	, "FL_FIELD_06");
		fl_field_06.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna"	, "FL_FIELD_07");
		fl_field_07.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna"	, "FL_FIELD_08");
		fl_field_08.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna"	, "FL_FIELD_09");
		fl_field_09.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna"	, "FL_FIELD_10");
		fl_field_10.put("tipoColuna"	, "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key, MensagemLyceum.get is consulted; a
	 * result different from the key is taken as a configured message and returned, while a result
	 * equal to the key falls back to the hard-coded Portuguese default. Unknown keys are returned
	 * unchanged, so a mistyped key surfaces as the raw key in the exception text. chave must not
	 * be null, since each branch starts with chave.equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_colaborador_vest.cadastro.campo.concurso.nao.informado")) {
			// For a matched key MensagemLyceum.get runs twice, once to test and once to return;
			// the same pattern repeats in every branch below.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo concurso não informado.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo concurso não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.campo.colaborador.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo colaborador não informado.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.colaborador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo colaborador não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.comissao_tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo comissao_tipo não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.comissao_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo comissao_valor não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.precisao.campo.comissao_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo comissao_valor não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.colaboradorvest.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ColaboradorVest não cadastrado.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.colaboradorvest.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ColaboradorVest já cadastrado.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.insercao.nao.permitida.nao.existe.colaborador.associado.a.colaboradorvest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Colaborador associado a ColaboradorVest.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.alteracao.nao.permitida.nao.existe.colaborador.associado.a.colaboradorvest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Colaborador associado a ColaboradorVest.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.colaboradorvest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Concurso associado a ColaboradorVest.";
		} else if (chave.equals("lyceum.ly_colaborador_vest.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.colaboradorvest")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Concurso associado a ColaboradorVest.";
		}
		// Reached for any key not listed above, so the caller receives the key itself as the
		// message.
		return chave;
	}

	/**
	 * Rejects an entity lacking either part of the key. Concurso is checked before colaborador, so
	 * when both are missing only the concurso message is raised.
	 */
	protected void validarNull(Ly_colaborador_vest entidade, boolean validaIdentity) {
		// Validacoes.ehNullOuVazio decides what counts as missing; a value it accepts still has to
		// pass the 20-character limit in validarTamanhoCampos.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.campo.concurso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getColaborador()))
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.campo.colaborador.nao.informado"));
	}

	/**
	 * Applies per-column limits that mirror getDefinicaoColunas, stopping at the first violation
	 * in column order. Null values are skipped, so these checks never demand a value; that is left
	 * to validarNull. String length counts Java chars, so a 21-character concurso throws while
	 * exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_colaborador_vest entidade) {
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.concurso.nao.permitido"));
		if (entidade.getColaborador() != null && entidade.getColaborador().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.colaborador.nao.permitido"));
		if (entidade.getComissao_tipo() != null && entidade.getComissao_tipo().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.comissao_tipo.nao.permitido"));
		//Conteúdo: Número
		BigDecimal number = entidade.getComissao_valor();
		// The precision test works on a rounded copy held in the local variable; BigDecimal is
		// immutable, so the entity keeps its original value.
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding to six places and then dropping trailing zeros means only significant
			// digits count, and extra decimals are rounded away rather than rejected. Example:
			// 1234567.1234567 becomes 1234567.123457, precision 13, and passes; 12345678901234.5
			// has precision 15 and throws with the tamanho key for comissao_valor.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			//Precisão
			if (number != null && number.precision() > 14)
				throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.comissao_valor.nao.permitido"));
		}
		// Each FL_FIELD limit is 2000 characters, so a value of exactly 2000 passes and 2001
		// throws with that field's own key.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Picks the entity to check from the operation: the new one on insertion, the old one on
	 * removal, and both on update, new first, so problems in the incoming data are reported before
	 * those in the stored copy. Any other operation value runs no field checks.
	 */
	@Override
	protected void validarCampos(Ly_colaborador_vest entidadeVelha, Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false); 
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true); 
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) { 
        	validarNull(entidadeNova, true);
        	validarTamanhoCampos(entidadeNova);
        	// The old entity is checked as well, so an update also fails if the stored copy lacks
        	// a key part or breaks a size limit.
        	validarNull(entidadeVelha, true);
        	validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Uses the repository's existePK lookup for this entity class. Removal requires the old key to
	 * be non-null and found; update fails only when a non-null new key is not found; insertion
	 * fails only when a non-null new key is already found. A null key therefore passes this check
	 * for insertion and update.
	 */
	@Override
	protected void validarPrimaryKey(Ly_colaborador_vest entidadeVelha, Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key on removal.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_colaborador_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.colaboradorvest.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {  
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_colaborador_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.colaboradorvest.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {    
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_colaborador_vest.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_colaborador_vest.cadastro.colaboradorvest.ja.cadastrado"));
		}
	}

	/**
	 * Confirms the new colaborador exists in LY_COLABORADOR, for insertion and update only;
	 * removal and any other operation pass straight through.
	 */
	protected void validarForeignKeyFkLyColabVestLyColab(Ly_colaborador_vest entidadeVelha, Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {   
			// A null colaborador skips the lookup, and returning here also keeps the equals call
			// below from running on null.
			if (entidadeNova.getColaborador() == null)
				return;
			// On update an unchanged colaborador needs no lookup, so only a changed value costs a
			// query. entidadeVelha is read only on this path, so on insertion it is never touched.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getColaborador().equals(entidadeVelha.getColaborador()))
				return;
			// SELECT DISTINCT 1 yields a row only if some LY_COLABORADOR row has that code, and
			// existeRegistroSql reports whether any row came back. The value travels as the named
			// parameter colaborador in the map rather than being spliced into the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_COLABORADOR");
			query.append(" WHERE ");
			query.append(" LY_COLABORADOR.COLABORADOR = :colaborador ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("colaborador", entidadeNova.getColaborador());
			// The key is completed with the lowercased operation text, so insertion and update
			// each reach their own message in getErrorMessage; if that text were anything other
			// than insercao or alteracao, the raw key would become the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(
						getErrorMessage("lyceum.ly_colaborador_vest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.colaborador.associado.a.colaboradorvest"));
	 	}
	}

	/**
	 * Same pattern as the colaborador check, against LY_CONCURSO with the named parameter
	 * concurso; a null value, or an unchanged one on update, skips the query.
	 */
	protected void validarForeignKeyFkLyColabVestLyConcurso(Ly_colaborador_vest entidadeVelha, Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {   
			if (entidadeNova.getConcurso() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CONCURSO");
			query.append(" WHERE ");
			query.append(" LY_CONCURSO.CONCURSO = :concurso ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(
						getErrorMessage("lyceum.ly_colaborador_vest.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.colaboradorvest"));
	 	}
	}

	/**
	 * Runs the colaborador lookup before the concurso lookup, so when both referenced rows are
	 * missing the colaborador message is the one raised. A further foreign key would need its own
	 * method called here.
	 */
	@Override
	protected void validarForeignKey(Ly_colaborador_vest entidadeVelha, Ly_colaborador_vest entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyColabVestLyColab(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyColabVestLyConcurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_COLABORADOR_VEST when existeEP reports it, otherwise returns null without
	 * touching the connection. Every slot is also registered as an output, and after execution all
	 * fourteen columns are copied back into entidade, so the procedure can rewrite any field, key
	 * parts included, before the caller continues. The result is whatever the procedure left in
	 * slot 1.
	 */
	@Override
	protected String executePrI(Ly_colaborador_vest entidade){
		if (!this.existeEP("a_APrI_LY_COLABORADOR_VEST")) 
			return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// 15 placeholders: slot 1 is the error text, and slots 2 to 15 are the 14 columns in
			// getDefinicaoColunas order. The order must match the procedure signature.
			// The error slot is sent as null and read back after execution.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getColaborador());
			stmt.setString(4, entidade.getComissao_tipo());
			stmt.setBigDecimal(5, entidade.getComissao_valor());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.DECIMAL);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Each field is replaced by the value read back, so a procedure that sets a slot to
			// NULL leaves the matching entity field null.
			entidade.setConcurso(stmt.getString(2));
			entidade.setColaborador(stmt.getString(3));
			entidade.setComissao_tipo(stmt.getString(4));
			entidade.setComissao_valor(stmt.getBigDecimal(5));
			entidade.setFl_field_01(stmt.getString(6));
			entidade.setFl_field_02(stmt.getString(7));
			entidade.setFl_field_03(stmt.getString(8));
			entidade.setFl_field_04(stmt.getString(9));
			entidade.setFl_field_05(stmt.getString(10));
			entidade.setFl_field_06(stmt.getString(11));
			entidade.setFl_field_07(stmt.getString(12));
			entidade.setFl_field_08(stmt.getString(13));
			entidade.setFl_field_09(stmt.getString(14));
			entidade.setFl_field_10(stmt.getString(15));
			return erro;
		} catch(SQLException e){
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// carrying its message, so callers see one exception type for database failures.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Binds the same fifteen slots as executePrI but registers only slot 1 as an output, so
	 * a_APoI_LY_COLABORADOR_VEST can report an error text yet cannot change entidade. Returns null
	 * when existeEP does not report the procedure.
	 */
	@Override
	protected String executePoI(Ly_colaborador_vest entidade){
		if (!this.existeEP("a_APoI_LY_COLABORADOR_VEST")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getColaborador());
			stmt.setString(4, entidade.getComissao_tipo());
			stmt.setBigDecimal(5, entidade.getComissao_valor());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Takes the new entity first but sends the old values first: slot 1 is the error text, slots 2
	 * to 15 hold the old row and slots 16 to 29 the new row, each in getDefinicaoColunas order,
	 * for 29 placeholders in total.
	 */
	@Override
	protected String executePrU(Ly_colaborador_vest entidadeNova, Ly_colaborador_vest entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_COLABORADOR_VEST")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(	"{call a_APrU_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			// The old values are bound as input only, so the procedure cannot alter entidadeVelha.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getColaborador());
			stmt.setString(4, entidadeVelha.getComissao_tipo());
			stmt.setBigDecimal(5, entidadeVelha.getComissao_valor());
			stmt.setString(6, entidadeVelha.getFl_field_01());
			stmt.setString(7, entidadeVelha.getFl_field_02());
			stmt.setString(8, entidadeVelha.getFl_field_03());
			stmt.setString(9, entidadeVelha.getFl_field_04());
			stmt.setString(10, entidadeVelha.getFl_field_05());
			stmt.setString(11, entidadeVelha.getFl_field_06());
			stmt.setString(12, entidadeVelha.getFl_field_07());
			stmt.setString(13, entidadeVelha.getFl_field_08());
			stmt.setString(14, entidadeVelha.getFl_field_09());
			stmt.setString(15, entidadeVelha.getFl_field_10());
			stmt.setString(16, entidadeNova.getConcurso());
			stmt.setString(17, entidadeNova.getColaborador());
			stmt.setString(18, entidadeNova.getComissao_tipo());
			stmt.setBigDecimal(19, entidadeNova.getComissao_valor());
			stmt.setString(20, entidadeNova.getFl_field_01());
			stmt.setString(21, entidadeNova.getFl_field_02());
			stmt.setString(22, entidadeNova.getFl_field_03());
			stmt.setString(23, entidadeNova.getFl_field_04());
			stmt.setString(24, entidadeNova.getFl_field_05());
			stmt.setString(25, entidadeNova.getFl_field_06());
			stmt.setString(26, entidadeNova.getFl_field_07());
			stmt.setString(27, entidadeNova.getFl_field_08());
			stmt.setString(28, entidadeNova.getFl_field_09());
			stmt.setString(29, entidadeNova.getFl_field_10());
			// Only the error slot and the new-row slots 16 to 29 are registered as outputs; after
			// execution those slots are copied into entidadeNova, letting the procedure rewrite
			// the incoming values, with slot 19 going back into comissao_valor as a decimal.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.DECIMAL);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setConcurso(stmt.getString(16));
			entidadeNova.setColaborador(stmt.getString(17));
			entidadeNova.setComissao_tipo(stmt.getString(18));
			entidadeNova.setComissao_valor(stmt.getBigDecimal(19));
			entidadeNova.setFl_field_01(stmt.getString(20));
			entidadeNova.setFl_field_02(stmt.getString(21));
			entidadeNova.setFl_field_03(stmt.getString(22));
			entidadeNova.setFl_field_04(stmt.getString(23));
			entidadeNova.setFl_field_05(stmt.getString(24));
			entidadeNova.setFl_field_06(stmt.getString(25));
			entidadeNova.setFl_field_07(stmt.getString(26));
			entidadeNova.setFl_field_08(stmt.getString(27));
			entidadeNova.setFl_field_09(stmt.getString(28));
			entidadeNova.setFl_field_10(stmt.getString(29));
			return erro;
		} catch(SQLException e){
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same binding as executePrU, old row in slots 2 to 15 and new row in 16 to 29, but only slot
	 * 1 is read back, so a_APoU_LY_COLABORADOR_VEST can only return an error text and neither
	 * entity changes.
	 */
	@Override
	protected String executePoU(Ly_colaborador_vest entidadeNova, Ly_colaborador_vest entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_COLABORADOR_VEST")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(	"{call a_APoU_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getColaborador());
			stmt.setString(4, entidadeVelha.getComissao_tipo());
			stmt.setBigDecimal(5, entidadeVelha.getComissao_valor());
			stmt.setString(6, entidadeVelha.getFl_field_01());
			stmt.setString(7, entidadeVelha.getFl_field_02());
			stmt.setString(8, entidadeVelha.getFl_field_03());
			stmt.setString(9, entidadeVelha.getFl_field_04());
			stmt.setString(10, entidadeVelha.getFl_field_05());
			stmt.setString(11, entidadeVelha.getFl_field_06());
			stmt.setString(12, entidadeVelha.getFl_field_07());
			stmt.setString(13, entidadeVelha.getFl_field_08());
			stmt.setString(14, entidadeVelha.getFl_field_09());
			stmt.setString(15, entidadeVelha.getFl_field_10());
			stmt.setString(16, entidadeNova.getConcurso());
			stmt.setString(17, entidadeNova.getColaborador());
			stmt.setString(18, entidadeNova.getComissao_tipo());
			stmt.setBigDecimal(19, entidadeNova.getComissao_valor());
			stmt.setString(20, entidadeNova.getFl_field_01());
			stmt.setString(21, entidadeNova.getFl_field_02());
			stmt.setString(22, entidadeNova.getFl_field_03());
			stmt.setString(23, entidadeNova.getFl_field_04());
			stmt.setString(24, entidadeNova.getFl_field_05());
			stmt.setString(25, entidadeNova.getFl_field_06());
			stmt.setString(26, entidadeNova.getFl_field_07());
			stmt.setString(27, entidadeNova.getFl_field_08());
			stmt.setString(28, entidadeNova.getFl_field_09());
			stmt.setString(29, entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePrI for a_APrD_LY_COLABORADOR_VEST: fifteen slots, all registered as outputs,
	 * and all fourteen columns copied back into entidade after execution, so the procedure's
	 * values replace those the caller passed in.
	 */
	@Override
	protected String executePrD(Ly_colaborador_vest entidade) {
		if (!this.existeEP("a_APrD_LY_COLABORADOR_VEST")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getColaborador());
			stmt.setString(4, entidade.getComissao_tipo());
			stmt.setBigDecimal(5, entidade.getComissao_valor());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.DECIMAL);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setColaborador(stmt.getString(3));
			entidade.setComissao_tipo(stmt.getString(4));
			entidade.setComissao_valor(stmt.getBigDecimal(5));
			entidade.setFl_field_01(stmt.getString(6));
			entidade.setFl_field_02(stmt.getString(7));
			entidade.setFl_field_03(stmt.getString(8));
			entidade.setFl_field_04(stmt.getString(9));
			entidade.setFl_field_05(stmt.getString(10));
			entidade.setFl_field_06(stmt.getString(11));
			entidade.setFl_field_07(stmt.getString(12));
			entidade.setFl_field_08(stmt.getString(13));
			entidade.setFl_field_09(stmt.getString(14));
			entidade.setFl_field_10(stmt.getString(15));
			return erro;
		} catch(SQLException e){
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Like executePoI for a_APoD_LY_COLABORADOR_VEST: the row goes in slots 2 to 15, only the
	 * error text in slot 1 is read back, and entidade is left as it was.
	 */
	@Override
	protected String executePoD(Ly_colaborador_vest entidade) {
		if (!this.existeEP("a_APoD_LY_COLABORADOR_VEST")) 
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COLABORADOR_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getColaborador());
			stmt.setString(4, entidade.getComissao_tipo());
			stmt.setBigDecimal(5, entidade.getComissao_valor());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch(SQLException e){
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
