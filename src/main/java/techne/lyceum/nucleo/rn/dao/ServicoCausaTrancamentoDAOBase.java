/*
 * Maps rows of the LY_CAUSA_TRANCAMENTO table, held as Ly_causa_trancamento entities, onto the
 * generic ServicoDAO machinery by overriding its hooks. It declares the twelve columns with their
 * types and sizes, and checks entities before an insert, update or removal: required fields, field
 * lengths, whether the key exists, and whether other tables still use the code. Each failed check
 * throws LyceumException with text resolved by getErrorMessage. Around each operation, the pre and
 * post hooks call an optional stored procedure named after the table. Each hook skips the call
 * when the procedure is absent, and reads an error string from parameter 1. The pre hooks for
 * insert, update and delete also copy the procedure's output back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_causa_trancamento;

/**
 * Abstract base for the cause-of-lock table DAO; the entity type parameter ties every hook below
 * to Ly_causa_trancamento.
 */
public abstract class ServicoCausaTrancamentoDAOBase extends ServicoDAO<Ly_causa_trancamento> {

    /**
     * Returns the fixed table name; the reference queries and stored procedure names in this class
     * are built around the same table.
     */
    public String getTabela() {
		return "LY_CAUSA_TRANCAMENTO";
	}

	/**
	 * Builds the column metadata from scratch on every call, one DataMap per column with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// Order is CAUSA_TRANC, DESCRICAO, then FL_FIELD_01 to FL_FIELD_10, twelve entries in all;
		// this is the same order the stored procedure calls use for parameters 2 to 13.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Key column; its size of 20 matches the length limit enforced for causa_tranc in
		// validarTamanhoCampos.
		DataMap causa_tranc = new DataMap();
		causa_tranc.put("nomeColuna","CAUSA_TRANC");
		causa_tranc.put("tipoColuna", "T_CODIGO");
		causa_tranc.put("tamanhoColuna", 20);
		listaColunas.add(causa_tranc);

		// The size of 255 matches the descricao limit in validarTamanhoCampos.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna", "T_ALFA_HUGE");
		descricao.put("tamanhoColuna", 255);
		listaColunas.add(descricao);

		// The ten FL_FIELD columns share the same type and a size of 2000, the same limit
		// validarTamanhoCampos applies to each of them.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna","FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna","FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna","FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna","FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna","FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna","FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna","FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna","FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna","FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna","FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		// A fresh list is returned each time, so a caller that changes it does not alter what
		// later calls return.
		return listaColunas;
	}

	/**
	 * Turns a message key into display text. Known keys are looked up through MensagemLyceum; when
	 * the lookup gives back the key itself, a built-in Portuguese text is used instead. Any other
	 * key is returned unchanged. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {

		// Each branch follows one pattern. If MensagemLyceum.get(key) returns something other than
		// the key, that text wins. For example, a missing causa_tranc yields the configured text,
		// or "Campo causa_tranc não informado." when the lookup returns the key.
		if (chave.equals("lyceum.ly_causa_trancamento.cadastro.campo.causa_tranc.nao.informado")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.campo.causa_tranc.nao.informado")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.campo.causa_tranc.nao.informado");
			else
				return "Campo causa_tranc não informado.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido")){
			// Raised by validarTamanhoCampos when causa_tranc is longer than 20 characters.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido");
			else
				return "Tamanho do campo causa_tranc não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.campo.descricao.nao.informado")){
			// Raised by validarNull when descricao is missing, which is checked only after
			// causa_tranc has passed.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.campo.descricao.nao.informado")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.campo.descricao.nao.informado");
			else
				return "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.descricao.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.descricao.nao.permitido");
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			// The ten fl_field branches differ only in the field number; validarTamanhoCampos
			// raises each one when that field exceeds 2000 characters.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido");
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido");
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido");
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido");
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido");
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_06.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_06.nao.permitido");
			else
				return "Tamanho do campo fl_field_06 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_07.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_07.nao.permitido");
			else
				return "Tamanho do campo fl_field_07 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_08.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_08.nao.permitido");
			else
				return "Tamanho do campo fl_field_08 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_09.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_09.nao.permitido");
			else
				return "Tamanho do campo fl_field_09 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_10.nao.permitido")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_10.nao.permitido");
			else
				return "Tamanho do campo fl_field_10 não permitido.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.causatrancamento.nao.cadastrado")){
			// Used by validarPrimaryKey when a removal or update targets a key that the repository
			// does not find.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.causatrancamento.nao.cadastrado")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.causatrancamento.nao.cadastrado");
			else
				return "CausaTrancamento não cadastrado.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.causatrancamento.ja.cadastrado")){
			// Used by validarPrimaryKey when an insert carries a key that already exists.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.causatrancamento.ja.cadastrado")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.causatrancamento.ja.cadastrado");
			else
				return "CausaTrancamento já cadastrado.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancamento")){
			// Reached when a removal finds rows in LY_TRANCAMENTO that still use this cause code.
			// The key is assembled in validarReferenceFkLyTrancamentoLyCausaTrancamento.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancamento")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancamento");
			else
				return "Remoção não permitida: existe CausaTrancamento associado a Trancamento.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancamento")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancamento")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancamento");
			else
				return "Alteração não permitida: existe CausaTrancamento associado a Trancamento.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata")){
			// Reached when a removal finds rows in LY_TRANC_INTERV_DATA that still use this cause
			// code. The key is assembled in validarReferenceFkLyTrancIntervDataLyCausaTrancamento.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.remocao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata");
			else
				return "Remoção não permitida: existe CausaTrancamento associado a TrancIntervData.";
		} else if (chave.equals("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata")){
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata")))
				return MensagemLyceum.get("lyceum.ly_causa_trancamento.cadastro.alteracao.nao.permitida.existe.causatrancamento.associado.a.trancintervdata");
			else
				return "Alteração não permitida: existe CausaTrancamento associado a TrancIntervData.";
		}
		// Unmatched keys, including any key built from an operation name with no branch here, come
		// back as the raw key text.
		return chave;
	}

	/**
	 * Validar @NotNull e valores em branco.
	 * @param entidade
	 */
	protected void validarNull(Ly_causa_trancamento entidade, boolean validaIdentity) {

		// causa_tranc is checked before descricao, so when both are absent only the causa_tranc
		// message is thrown. What counts as absent is whatever Validacoes.ehNullOuVazio rejects.
		if (Validacoes.ehNullOuVazio(entidade.getCausa_tranc())){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.campo.causa_tranc.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Valida tamanho dos campos.
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_causa_trancamento entidade) {


		// Null values skip the length test, since presence is validarNull's job. The limit is
		// inclusive: a 20-character code passes, and a 21-character one throws. The first field
		// over its limit stops the method, so only one message is reported.
		if (entidade.getCausa_tranc()!= null && entidade.getCausa_tranc().length()>20){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.causa_tranc.nao.permitido"));
		}
		if (entidade.getDescricao()!= null && entidade.getDescricao().length()>255){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getFl_field_01()!= null && entidade.getFl_field_01().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02()!= null && entidade.getFl_field_02().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03()!= null && entidade.getFl_field_03().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04()!= null && entidade.getFl_field_04().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05()!= null && entidade.getFl_field_05().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06()!= null && entidade.getFl_field_06().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07()!= null && entidade.getFl_field_07().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08()!= null && entidade.getFl_field_08().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09()!= null && entidade.getFl_field_09().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10()!= null && entidade.getFl_field_10().length()>2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao) {
		// Picks which entity to check by operation: the new one on insert, the old one on removal,
		// and both on update. Any other operation value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new values are validated first, so a bad incoming value is reported
			// before any problem in the stored row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao) {
		// A removal needs the old entity's primary key to be present and to exist in the
		// repository. A null key is rejected with the same "not registered" message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_causa_trancamento.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.causatrancamento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update with a null new key skips the existence lookup. Only a non-null key that
			// the repository does not find is rejected.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_causa_trancamento.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.causatrancamento.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert is rejected only when its key is non-null and already exists. A null key
			// passes here.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_causa_trancamento.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro.causatrancamento.ja.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removal of a cause code that LY_TRANCAMENTO rows still reference; for other
	 * operations it does nothing.
	 */
	protected void validarReferenceFkLyTrancamentoLyCausaTrancamento(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.REMOCAO)) {

			// SELECT DISTINCT 1 just tests whether any matching row exists. The :causa_tranc
			// placeholder is filled from the params map by existeRegistroSql.
			String query = " SELECT DISTINCT 1 FROM LY_TRANCAMENTO WHERE  LY_TRANCAMENTO.CAUSA_TRANC = :causa_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The old entity supplies the code because a removal concerns the row as stored.
			params.put("causa_tranc", entidadeVelha.getCausa_tranc());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the lowercased operation text. For example,
				// "REMOCAO" gives "...cadastro.remocao.nao.permitida...trancamento", which matches
				// a getErrorMessage branch.
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.causatrancamento.associado.a.trancamento"));
			}
		}
	}

	/**
	 * Same pattern as the LY_TRANCAMENTO check, applied to LY_TRANC_INTERV_DATA rows that
	 * reference the cause code.
	 */
	protected void validarReferenceFkLyTrancIntervDataLyCausaTrancamento(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.REMOCAO)) {

			String query = " SELECT DISTINCT 1 FROM LY_TRANC_INTERV_DATA WHERE  LY_TRANC_INTERV_DATA.CAUSA_TRANC = :causa_tranc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("causa_tranc", entidadeVelha.getCausa_tranc());
			// Any matching row is enough to stop the removal; the message key is assembled the
			// same way, from the lowercased operation text.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_trancamento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.causatrancamento.associado.a.trancintervdata"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao) {
		// LY_TRANCAMENTO is checked first, so when both tables reference the code, the reported
		// message names Trancamento.
		validarReferenceFkLyTrancamentoLyCausaTrancamento(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrancIntervDataLyCausaTrancamento(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(
		Ly_causa_trancamento entidade
	) {
		// When the database has no such procedure, the hook returns null and the entity is left
		// untouched.
		if (!existeEP("a_APrI_LY_CAUSA_TRANCAMENTO"))
			return null;

		// Only the statement is closed by the try-with-resources block; the connection taken from
		// the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen placeholders: parameter 1 carries the error text, and parameters 2 to 13 carry
		// the columns in the order given by getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			// Parameter 1 goes in as SQL NULL and is registered as output below, so the procedure
			// can report an error through it.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_tranc());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Registering parameters 2 to 13 as VARCHAR outputs, after setting them, makes them
			// in-out, so the procedure can rewrite the values about to be inserted.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			// getString returns null when the procedure leaves the error parameter as SQL NULL.
			erro = stmt.getString(1);
			// The procedure's outputs overwrite every field of the entity, including the key, so
			// the insert proceeds with whatever the procedure returned.
			entidade.setCausa_tranc(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFl_field_01(stmt.getString(4));
			entidade.setFl_field_02(stmt.getString(5));
			entidade.setFl_field_03(stmt.getString(6));
			entidade.setFl_field_04(stmt.getString(7));
			entidade.setFl_field_05(stmt.getString(8));
			entidade.setFl_field_06(stmt.getString(9));
			entidade.setFl_field_07(stmt.getString(10));
			entidade.setFl_field_08(stmt.getString(11));
			entidade.setFl_field_09(stmt.getString(12));
			entidade.setFl_field_10(stmt.getString(13));


		} catch (SQLException e) {
			// Either branch wraps the driver's message in TechneApplicationException, so callers
			// see one exception type for any database failure.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(
		Ly_causa_trancamento entidade
	) {
		// Post-insert hook: returns null without a database call when the procedure is absent.
		if (!existeEP("a_APoI_LY_CAUSA_TRANCAMENTO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same thirteen-parameter layout as the pre-insert call, with the entity's current values
		// as inputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_tranc());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Only parameter 1 is an output here, so the procedure can report an error but the
			// entity's fields are not refreshed.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			// Any SQLException raised by the call is rethrown as TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(
		Ly_causa_trancamento entidadeNova,
		Ly_causa_trancamento entidadeVelha
	) {
		// Pre-update hook; returns null when the procedure does not exist.
		if (!existeEP("a_APrU_LY_CAUSA_TRANCAMENTO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Twenty-five placeholders: 1 is the error text, 2 to 13 hold the stored (old) values, and
		// 14 to 25 hold the incoming (new) values, both in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			// Old values are passed first, as input only, so the procedure can compare them with
			// the new ones.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCausa_tranc());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getFl_field_01());
			stmt.setString(5, entidadeVelha.getFl_field_02());
			stmt.setString(6, entidadeVelha.getFl_field_03());
			stmt.setString(7, entidadeVelha.getFl_field_04());
			stmt.setString(8, entidadeVelha.getFl_field_05());
			stmt.setString(9, entidadeVelha.getFl_field_06());
			stmt.setString(10, entidadeVelha.getFl_field_07());
			stmt.setString(11, entidadeVelha.getFl_field_08());
			stmt.setString(12, entidadeVelha.getFl_field_09());
			stmt.setString(13, entidadeVelha.getFl_field_10());
			stmt.setString(14, entidadeNova.getCausa_tranc());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setString(16, entidadeNova.getFl_field_01());
			stmt.setString(17, entidadeNova.getFl_field_02());
			stmt.setString(18, entidadeNova.getFl_field_03());
			stmt.setString(19, entidadeNova.getFl_field_04());
			stmt.setString(20, entidadeNova.getFl_field_05());
			stmt.setString(21, entidadeNova.getFl_field_06());
			stmt.setString(22, entidadeNova.getFl_field_07());
			stmt.setString(23, entidadeNova.getFl_field_08());
			stmt.setString(24, entidadeNova.getFl_field_09());
			stmt.setString(25, entidadeNova.getFl_field_10());
			// Only the error slot and the new-value slots 14 to 25 are registered as outputs;
			// slots 2 to 13 stay input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.execute();
		    erro = stmt.getString(1);
		    // Results are copied into entidadeNova alone, so the procedure can adjust the values
		    // being written, including the key, while entidadeVelha keeps the stored row.
		    entidadeNova.setCausa_tranc(stmt.getString(14));
		    entidadeNova.setDescricao(stmt.getString(15));
		    entidadeNova.setFl_field_01(stmt.getString(16));
		    entidadeNova.setFl_field_02(stmt.getString(17));
		    entidadeNova.setFl_field_03(stmt.getString(18));
		    entidadeNova.setFl_field_04(stmt.getString(19));
		    entidadeNova.setFl_field_05(stmt.getString(20));
		    entidadeNova.setFl_field_06(stmt.getString(21));
		    entidadeNova.setFl_field_07(stmt.getString(22));
		    entidadeNova.setFl_field_08(stmt.getString(23));
		    entidadeNova.setFl_field_09(stmt.getString(24));
		    entidadeNova.setFl_field_10(stmt.getString(25));


		} catch (SQLException e) {
			// Any SQLException from the pre-update call becomes a TechneApplicationException with
			// the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;

	}

	@Override
	protected String executePoU(
		Ly_causa_trancamento entidadeNova,
		Ly_causa_trancamento entidadeVelha
	) {
		// Post-update hook; returns null when the procedure is absent.
		if (!existeEP("a_APoU_LY_CAUSA_TRANCAMENTO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same twenty-five-parameter layout as the pre-update call: old values in 2 to 13, new
		// values in 14 to 25.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCausa_tranc());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getFl_field_01());
			stmt.setString(5, entidadeVelha.getFl_field_02());
			stmt.setString(6, entidadeVelha.getFl_field_03());
			stmt.setString(7, entidadeVelha.getFl_field_04());
			stmt.setString(8, entidadeVelha.getFl_field_05());
			stmt.setString(9, entidadeVelha.getFl_field_06());
			stmt.setString(10, entidadeVelha.getFl_field_07());
			stmt.setString(11, entidadeVelha.getFl_field_08());
			stmt.setString(12, entidadeVelha.getFl_field_09());
			stmt.setString(13, entidadeVelha.getFl_field_10());
			stmt.setString(14, entidadeNova.getCausa_tranc());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setString(16, entidadeNova.getFl_field_01());
			stmt.setString(17, entidadeNova.getFl_field_02());
			stmt.setString(18, entidadeNova.getFl_field_03());
			stmt.setString(19, entidadeNova.getFl_field_04());
			stmt.setString(20, entidadeNova.getFl_field_05());
			stmt.setString(21, entidadeNova.getFl_field_06());
			stmt.setString(22, entidadeNova.getFl_field_07());
			stmt.setString(23, entidadeNova.getFl_field_08());
			stmt.setString(24, entidadeNova.getFl_field_09());
			stmt.setString(25, entidadeNova.getFl_field_10());
			// Only the error parameter is read back; neither entity is modified by this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(
		Ly_causa_trancamento entidade
	) {
		// Pre-delete hook; returns null when the procedure does not exist.
		if (!existeEP("a_APrD_LY_CAUSA_TRANCAMENTO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirteen placeholders laid out as in the insert calls: the error text first, then the
		// twelve columns of the row being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_tranc());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Parameters 2 to 13 are registered as outputs too, making them in-out like the
			// pre-insert call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's outputs overwrite the entity's fields, including causa_tranc, before
			// the removal goes ahead.
			entidade.setCausa_tranc(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFl_field_01(stmt.getString(4));
			entidade.setFl_field_02(stmt.getString(5));
			entidade.setFl_field_03(stmt.getString(6));
			entidade.setFl_field_04(stmt.getString(7));
			entidade.setFl_field_05(stmt.getString(8));
			entidade.setFl_field_06(stmt.getString(9));
			entidade.setFl_field_07(stmt.getString(10));
			entidade.setFl_field_08(stmt.getString(11));
			entidade.setFl_field_09(stmt.getString(12));
			entidade.setFl_field_10(stmt.getString(13));


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(
		Ly_causa_trancamento entidade
	) {
		// Post-delete hook; returns null when the procedure is absent.
		if (!existeEP("a_APoD_LY_CAUSA_TRANCAMENTO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Passes the removed row's twelve column values after the error slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CAUSA_TRANCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_tranc());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Only the error parameter is registered as output, so the entity is not changed by
			// this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			// Any SQLException from the post-delete call is rethrown as TechneApplicationException
			// with the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
