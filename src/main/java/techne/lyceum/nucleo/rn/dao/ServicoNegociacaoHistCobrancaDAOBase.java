/*
 * Maps the LY_NEGOCIACAO_HIST_COBRANCA table for the ServicoDAO framework. It describes the twenty
 * columns, checks required fields and length limits for an insert, update or removal, and checks
 * the key against the repository for removals and, when a new key is given, for updates. It also
 * calls optional database procedures before and after each write. getErrorMessage supplies every
 * message text, preferring a MensagemLyceum entry and falling back to a built-in Portuguese
 * string. Each execute hook passes an error slot plus the column values in getDefinicaoColunas
 * order, and executePrI, executePrU and executePrD copy the procedure's values back into an
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;

/**
 * The type argument ties the inherited ServicoDAO operations to Ly_negociacao_hist_cobranca, so
 * every validation and hook below receives that entity type.
 */
public abstract class ServicoNegociacaoHistCobrancaDAOBase extends ServicoDAO<Ly_negociacao_hist_cobranca> {
	/**
	 * The same name is the suffix of every procedure name used below, but those names are written
	 * out in full rather than built from this value.
	 */
	public String getTabela() {
		return "LY_NEGOCIACAO_HIST_COBRANCA";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The twenty entries follow the same order as parameters 2 to 21 of the
	 * procedure calls, and the sizes match the limits in validarTamanhoCampos, so a column change
	 * has to be made in all three places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// ID_NEG_HIST is numeric with size 10. validarTamanhoCampos compares this to the length of
		// the value's text, so 1234567890 passes and 12345678901 fails.
		DataMap id_neg_hist = new DataMap();
		id_neg_hist.put("nomeColuna","ID_NEG_HIST");
		id_neg_hist.put("tipoColuna","T_NUMERO");
		id_neg_hist.put("tamanhoColuna",10);
		listaColunas.add(id_neg_hist);

		// COBRANCA is numeric like the id, but unlike the id, validarNull requires it for
		// insertion, removal and update alike.
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna","COBRANCA");
		cobranca.put("tipoColuna","T_NUMERO");
		cobranca.put("tamanhoColuna",10);
		listaColunas.add(cobranca);

		// EMPRESA is a code of up to 20 characters and is required by validarNull.
		DataMap empresa = new DataMap();
		empresa.put("nomeColuna","EMPRESA");
		empresa.put("tipoColuna","T_CODIGO");
		empresa.put("tamanhoColuna",20);
		listaColunas.add(empresa);

		// Date columns carry size 23, which validarTamanhoCampos does not check; dates reach the
		// procedures as timestamps.
		DataMap data_envio = new DataMap();
		data_envio.put("nomeColuna","DATA_ENVIO");
		data_envio.put("tipoColuna","T_DATA");
		data_envio.put("tamanhoColuna",23);
		listaColunas.add(data_envio);

		// ACORDO is numeric and optional: it has a size check but no required-field check, and the
		// hooks keep it null when the procedure returns NULL.
		DataMap acordo = new DataMap();
		acordo.put("nomeColuna","ACORDO");
		acordo.put("tipoColuna","T_NUMERO");
		acordo.put("tamanhoColuna",10);
		listaColunas.add(acordo);

		// DATA_CANCELAMENTO is an optional date with no validation of its own.
		DataMap data_cancelamento = new DataMap();
		data_cancelamento.put("nomeColuna","DATA_CANCELAMENTO");
		data_cancelamento.put("tipoColuna","T_DATA");
		data_cancelamento.put("tamanhoColuna",23);
		listaColunas.add(data_cancelamento);

		// MOTIVO_CANCELAMENTO holds up to 100 characters, the same limit enforced in
		// validarTamanhoCampos.
		DataMap motivo_cancelamento = new DataMap();
		motivo_cancelamento.put("nomeColuna","MOTIVO_CANCELAMENTO");
		motivo_cancelamento.put("tipoColuna","T_ALFALARGE");
		motivo_cancelamento.put("tamanhoColuna",100);
		listaColunas.add(motivo_cancelamento);

		// DATA_RETORNO is an optional date, unvalidated like DATA_CANCELAMENTO.
		DataMap data_retorno = new DataMap();
		data_retorno.put("nomeColuna","DATA_RETORNO");
		data_retorno.put("tipoColuna","T_DATA");
		data_retorno.put("tamanhoColuna",23);
		listaColunas.add(data_retorno);

		// MOTIVO_RETORNO is the only entry whose tipoColuna is the plain "varchar" rather than a
		// T_ type name; its size of 180 matches validarTamanhoCampos.
		DataMap motivo_retorno = new DataMap();
		motivo_retorno.put("nomeColuna","MOTIVO_RETORNO");
		motivo_retorno.put("tipoColuna","varchar");
		motivo_retorno.put("tamanhoColuna",180);
		listaColunas.add(motivo_retorno);

		// OBS and the ten FL_FIELD entries below share the T_ALFAEXTRALARGE type and a
		// 2000-character limit.
		DataMap obs = new DataMap();
		obs.put("nomeColuna","OBS");
		obs.put("tipoColuna","T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna",2000);
		listaColunas.add(obs);

		// FL_FIELD_01 through FL_FIELD_10 differ only in name. They map to parameters 12 to 21 in
		// each procedure call, and to 32 to 41 for the new values in the update hooks.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna","FL_FIELD_01");
		fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna","FL_FIELD_02");
		fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna","FL_FIELD_03");
		fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna","FL_FIELD_04");
		fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna","FL_FIELD_05");
		fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna","FL_FIELD_06");
		fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna","FL_FIELD_07");
		fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna","FL_FIELD_08");
		fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna","FL_FIELD_09");
		fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna","FL_FIELD_10");
		fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_10);

		// A new list is built on every call, so changes a caller makes to the returned list do not
		// affect later calls.
		return listaColunas;
	}

	/**
	 * Only the keys listed here are known. For each one, MensagemLyceum is asked first, and a
	 * result equal to the key itself is treated as no entry, so the built-in Portuguese text is
	 * returned instead. Any other key is returned unchanged, so an unknown key shows up as the raw
	 * key text. chave must not be null, since the first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.id_neg_hist.nao.informado")) {
			// MensagemLyceum.get is called twice when an entry exists, once for the test and once
			// for the returned value; every branch below follows this pattern.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_neg_hist não informado.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.id_neg_hist.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_neg_hist não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo cobranca não informado.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cobranca não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.empresa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo empresa não informado.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo empresa não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.data_envio.nao.informado")) {
			// data_envio has only a "nao.informado" key, and none of the date columns has a size
			// key, matching validarTamanhoCampos skipping dates.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo data_envio não informado.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.acordo.nao.permitido")) {
			// ACORDO has only a size key and no "nao.informado" key, which matches validarNull not
			// requiring it.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo acordo não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.motivo_cancelamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo motivo_cancelamento não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.motivo_retorno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo motivo_retorno não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo obs não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			// The ten fl_field keys differ only in the field number, and each is thrown by the
			// matching check in validarTamanhoCampos.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_06 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_07 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_08 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_09 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_10 não permitido.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.negociacaohistcobranca.nao.cadastrado")) {
			// Raised by validarPrimaryKey when a removal or update refers to a key the repository
			// does not report as existing.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "NegociacaoHistCobranca não cadastrado.";
		} else if (chave.equals("lyceum.ly_negociacao_hist_cobranca.cadastro.negociacaohistcobranca.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "NegociacaoHistCobranca já cadastrado.";
		} else
			return chave;
	}

	/**
	 * Checks the required fields in a fixed order and throws a LyceumException for the first
	 * missing one, so a record lacking both cobranca and empresa reports only cobranca.
	 * validaIdentity controls only the id check: validarCampos passes false for insertion, letting
	 * the id be absent there, and true for removal and update.
	 */
	protected void validarNull(Ly_negociacao_hist_cobranca entidade, boolean validaIdentity) {
		// Because && evaluates its left side first, Validacoes.ehNullOuVazio runs on the id even
		// when validaIdentity is false; only its result is ignored.
		if (Validacoes.ehNullOuVazio(entidade.getId_neg_hist()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.id_neg_hist.nao.informado"));
		// cobranca, empresa and data_envio are required whenever this method runs; acordo, the
		// other dates, the reasons, obs and the fl_field values are not checked here.
		if (Validacoes.ehNullOuVazio(entidade.getCobranca()))
			throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.cobranca.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEmpresa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.empresa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getData_envio()))
			throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.campo.data_envio.nao.informado"));
	}

	/**
	 * Null values skip their check, so an absent optional field never fails here, and the first
	 * field over its limit stops the method with its own message. Numeric fields are measured by
	 * the length of their decimal text, so a minus sign counts: -123456789 is 10 characters and
	 * passes, while -1234567890 is 11 and fails.
	 */
	protected void validarTamanhoCampos(Ly_negociacao_hist_cobranca entidade) {
		if (entidade.getId_neg_hist() != null)
			if (entidade.getId_neg_hist().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.id_neg_hist.nao.permitido"));
		if (entidade.getCobranca() != null)
			if (entidade.getCobranca().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido"));
		// Text limits count Java chars with no trimming, so a 21-character empresa fails even if
		// it is all spaces.
		if (entidade.getEmpresa() != null)
			if (entidade.getEmpresa().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.empresa.nao.permitido"));
		if (entidade.getAcordo() != null)
			if (entidade.getAcordo().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.acordo.nao.permitido"));
		// MOTIVO_CANCELAMENTO allows 100 characters and MOTIVO_RETORNO, below, 180; both limits
		// mirror getDefinicaoColunas.
		if (entidade.getMotivo_cancelamento() != null)
			if (entidade.getMotivo_cancelamento().length() > 100)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.motivo_cancelamento.nao.permitido"));
		if (entidade.getMotivo_retorno() != null)
			if (entidade.getMotivo_retorno().length() > 180)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.motivo_retorno.nao.permitido"));
		// OBS and each FL_FIELD allow up to 2000 characters; a value of exactly 2000 passes
		// because the test is strictly greater than.
		if (entidade.getObs() != null)
			if (entidade.getObs().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.obs.nao.permitido"));
		if (entidade.getFl_field_01() != null)
			if (entidade.getFl_field_01().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null)
			if (entidade.getFl_field_02().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null)
			if (entidade.getFl_field_03().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null)
			if (entidade.getFl_field_04().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null)
			if (entidade.getFl_field_05().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if (entidade.getFl_field_06() != null)
			if (entidade.getFl_field_06().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if (entidade.getFl_field_07() != null)
			if (entidade.getFl_field_07().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if (entidade.getFl_field_08() != null)
			if (entidade.getFl_field_08().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if (entidade.getFl_field_09() != null)
			if (entidade.getFl_field_09().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if (entidade.getFl_field_10() != null)
			if (entidade.getFl_field_10().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Dispatches on the operation. An insert checks only the new entity, without requiring the id.
	 * A removal checks only the old entity. An update checks the new entity first and then the old
	 * one, both with the id required. Any other OperacaoDAO value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_negociacao_hist_cobranca entidadeVelha, Ly_negociacao_hist_cobranca entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insert only the new entity is examined, and false lets its id be absent at this
			// point.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal works on the old entity alone; the new one is not examined.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Because the new entity is checked before the old, a problem in the new values is the
			// one reported when both entities are incomplete.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Only removal and update are checked; insertion performs no key lookup here. For removal, a
	 * null key is rejected outright, and otherwise the repository must report the key as existing.
	 * For update, the lookup happens only when the new entity has a key, so an update whose new
	 * key is null passes this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_negociacao_hist_cobranca entidadeVelha, Ly_negociacao_hist_cobranca entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is not called with a null key on removal.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_negociacao_hist_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.negociacaohistcobranca.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_negociacao_hist_cobranca.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_negociacao_hist_cobranca.cadastro.negociacaohistcobranca.nao.cadastrado"));
		}
	}

	/**
	 * Before-insert hook. If existeEP reports no procedure named
	 * a_APrI_LY_NEGOCIACAO_HIST_COBRANCA, it returns null without touching the database. Otherwise
	 * it returns the text the procedure leaves in parameter 1, which may itself be null, and any
	 * column value the procedure changes is written back into the entity passed in.
	 */
	@Override
	protected String executePrI(Ly_negociacao_hist_cobranca entidade) {
		// existeEP is consulted on every call; a null result therefore means no hook ran, not that
		// the hook succeeded.
		if (!existeEP("a_APrI_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is released by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Closing the statement at the end of this block also ends access to its out values, so
		// every read must happen inside it.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The 21 placeholders are the error slot plus the 20 columns. Adding a column means
			// changing this string, the setters, the out-parameter registrations and the read-back
			// together.
			// Parameter 1 is sent as null and registered below as a VARCHAR out parameter. It is
			// the channel the procedure uses to return error text, not a column.
			stmt.setString(1, null);
			// A null number is sent as SQL NULL rather than 0, and numbers go as BigDecimal to
			// match the NUMERIC registration below.
			stmt.setBigDecimal(2, entidade.getId_neg_hist() != null ? new BigDecimal(entidade.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(4, entidade.getEmpresa());
			// The date is converted through its millisecond value, so the time of day is kept in
			// the Timestamp.
			stmt.setTimestamp(5, entidade.getData_envio() != null ? new java.sql.Timestamp(entidade.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setTimestamp(7, entidade.getData_cancelamento() != null ? new java.sql.Timestamp(entidade.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidade.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidade.getData_retorno() != null ? new java.sql.Timestamp(entidade.getData_retorno().getTime()): null);
			stmt.setString(10, entidade.getMotivo_retorno());
			stmt.setString(11, entidade.getObs());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			// Parameters 2 to 21 are registered as in/out, so the procedure may replace any column
			// value before it is copied back. Date columns are sent with setTimestamp and
			// registered as TIMESTAMP.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			// Out values can be read only after execute, so the reads below must stay after this
			// call.
			stmt.execute();

			// Parameter 1 is read before the columns, and a non-null error here does not stop the
			// copy-back that follows, so the entity is updated even when the procedure reports an
			// error.
			erro = stmt.getString(1);
			// getLong returns 0 when the procedure hands back SQL NULL, so a null id or cobranca
			// comes back into the entity as 0L, and code that reads them cannot tell "absent" from
			// zero. acordo is checked first and keeps null.
			entidade.setId_neg_hist(stmt.getLong(2));
			entidade.setCobranca(stmt.getLong(3));
			// Strings and timestamps are copied as returned, so a NULL from the procedure clears
			// that field in the entity.
			entidade.setEmpresa(stmt.getString(4));
			entidade.setData_envio(stmt.getTimestamp(5));
			entidade.setAcordo(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setData_cancelamento(stmt.getTimestamp(7));
			entidade.setMotivo_cancelamento(stmt.getString(8));
			entidade.setData_retorno(stmt.getTimestamp(9));
			entidade.setMotivo_retorno(stmt.getString(10));
			entidade.setObs(stmt.getString(11));
			entidade.setFl_field_01(stmt.getString(12));
			entidade.setFl_field_02(stmt.getString(13));
			entidade.setFl_field_03(stmt.getString(14));
			entidade.setFl_field_04(stmt.getString(15));
			entidade.setFl_field_05(stmt.getString(16));
			entidade.setFl_field_06(stmt.getString(17));
			entidade.setFl_field_07(stmt.getString(18));
			entidade.setFl_field_08(stmt.getString(19));
			entidade.setFl_field_09(stmt.getString(20));
			entidade.setFl_field_10(stmt.getString(21));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The initial "" is only a placeholder that execution overwrites. The result is null when
		// no procedure exists, and otherwise whatever parameter 1 holds, which can also be null.
		return erro;
	}

	/**
	 * After-insert hook with the same 21-parameter layout as executePrI, but only parameter 1 is
	 * registered as output, so the column values are input only and the entity is never changed.
	 */
	@Override
	protected String executePoI(Ly_negociacao_hist_cobranca entidade) {
		if (!existeEP("a_APoI_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter order must match a_APoI_LY_NEGOCIACAO_HIST_COBRANCA exactly: the error slot,
		// then the twenty columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_neg_hist() != null ? new BigDecimal(entidade.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(4, entidade.getEmpresa());
			stmt.setTimestamp(5, entidade.getData_envio() != null ? new java.sql.Timestamp(entidade.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setTimestamp(7, entidade.getData_cancelamento() != null ? new java.sql.Timestamp(entidade.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidade.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidade.getData_retorno() != null ? new java.sql.Timestamp(entidade.getData_retorno().getTime()): null);
			stmt.setString(10, entidade.getMotivo_retorno());
			stmt.setString(11, entidade.getObs());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// No column values are read back, so changes the procedure makes to its parameters do
			// not reach the entity.
			stmt.execute();

			// The text in parameter 1 is the only result handed to the caller.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns null when no procedure exists, and otherwise the text from parameter 1.
		return erro;
	}

	/**
	 * Before-update hook with 41 parameters: the error slot, the old entity's twenty columns in 2
	 * to 21, then the new entity's twenty in 22 to 41. The Java signature takes the new entity
	 * first, but the procedure receives the old values first, so the two blocks must not be
	 * swapped when editing the setters.
	 */
	@Override
	protected String executePrU(Ly_negociacao_hist_cobranca entidadeNova, Ly_negociacao_hist_cobranca entidadeVelha) {
		if (!existeEP("a_APrU_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// There are 41 placeholders, one error slot and two sets of twenty columns, so the count
		// grows by two for each column added.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are input only, since none of parameters 2 to 21 is registered as
			// output, so entidadeVelha is never modified here.
			stmt.setBigDecimal(2, entidadeVelha.getId_neg_hist() != null ? new BigDecimal(entidadeVelha.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setString(4, entidadeVelha.getEmpresa());
			stmt.setTimestamp(5, entidadeVelha.getData_envio() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setTimestamp(7, entidadeVelha.getData_cancelamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidadeVelha.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidadeVelha.getData_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getData_retorno().getTime()): null);
			stmt.setString(10, entidadeVelha.getMotivo_retorno());
			stmt.setString(11, entidadeVelha.getObs());
			stmt.setString(12, entidadeVelha.getFl_field_01());
			stmt.setString(13, entidadeVelha.getFl_field_02());
			stmt.setString(14, entidadeVelha.getFl_field_03());
			stmt.setString(15, entidadeVelha.getFl_field_04());
			stmt.setString(16, entidadeVelha.getFl_field_05());
			stmt.setString(17, entidadeVelha.getFl_field_06());
			stmt.setString(18, entidadeVelha.getFl_field_07());
			stmt.setString(19, entidadeVelha.getFl_field_08());
			stmt.setString(20, entidadeVelha.getFl_field_09());
			stmt.setString(21, entidadeVelha.getFl_field_10());
			// The new values start at 22, always 20 positions after their old counterpart: the id
			// is 2 and 22, and fl_field_10 is 21 and 41.
			stmt.setBigDecimal(22, entidadeNova.getId_neg_hist() != null ? new BigDecimal(entidadeNova.getId_neg_hist()) : null);
			stmt.setBigDecimal(23, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setString(24, entidadeNova.getEmpresa());
			stmt.setTimestamp(25, entidadeNova.getData_envio() != null ? new java.sql.Timestamp(entidadeNova.getData_envio().getTime()): null);
			stmt.setBigDecimal(26, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setTimestamp(27, entidadeNova.getData_cancelamento() != null ? new java.sql.Timestamp(entidadeNova.getData_cancelamento().getTime()): null);
			stmt.setString(28, entidadeNova.getMotivo_cancelamento());
			stmt.setTimestamp(29, entidadeNova.getData_retorno() != null ? new java.sql.Timestamp(entidadeNova.getData_retorno().getTime()): null);
			stmt.setString(30, entidadeNova.getMotivo_retorno());
			stmt.setString(31, entidadeNova.getObs());
			stmt.setString(32, entidadeNova.getFl_field_01());
			stmt.setString(33, entidadeNova.getFl_field_02());
			stmt.setString(34, entidadeNova.getFl_field_03());
			stmt.setString(35, entidadeNova.getFl_field_04());
			stmt.setString(36, entidadeNova.getFl_field_05());
			stmt.setString(37, entidadeNova.getFl_field_06());
			stmt.setString(38, entidadeNova.getFl_field_07());
			stmt.setString(39, entidadeNova.getFl_field_08());
			stmt.setString(40, entidadeNova.getFl_field_09());
			stmt.setString(41, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value block is registered in/out, using the same SQL types as
			// parameters 2 to 21 in the insert hook.
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.NUMERIC);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.TIMESTAMP);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.TIMESTAMP);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.execute();

			// As in the insert hook, a non-null error text does not prevent the new entity from
			// being overwritten below.
			erro = stmt.getString(1);
			// Same rule as the insert hook: a NULL id or cobranca from parameters 22 or 23 is
			// stored in the new entity as 0L; acordo (26) keeps null.
			entidadeNova.setId_neg_hist(stmt.getLong(22));
			entidadeNova.setCobranca(stmt.getLong(23));
			// Text and timestamp fields take the procedure's value directly, so a NULL returned in
			// 24, 25 or 27 to 41 clears that field in the new entity.
			entidadeNova.setEmpresa(stmt.getString(24));
			entidadeNova.setData_envio(stmt.getTimestamp(25));
			entidadeNova.setAcordo(stmt.getObject(26) == null ? null : stmt.getLong(26));
			entidadeNova.setData_cancelamento(stmt.getTimestamp(27));
			entidadeNova.setMotivo_cancelamento(stmt.getString(28));
			entidadeNova.setData_retorno(stmt.getTimestamp(29));
			entidadeNova.setMotivo_retorno(stmt.getString(30));
			entidadeNova.setObs(stmt.getString(31));
			entidadeNova.setFl_field_01(stmt.getString(32));
			entidadeNova.setFl_field_02(stmt.getString(33));
			entidadeNova.setFl_field_03(stmt.getString(34));
			entidadeNova.setFl_field_04(stmt.getString(35));
			entidadeNova.setFl_field_05(stmt.getString(36));
			entidadeNova.setFl_field_06(stmt.getString(37));
			entidadeNova.setFl_field_07(stmt.getString(38));
			entidadeNova.setFl_field_08(stmt.getString(39));
			entidadeNova.setFl_field_09(stmt.getString(40));
			entidadeNova.setFl_field_10(stmt.getString(41));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Same return rule as executePrI: null when no procedure exists, and otherwise parameter
		// 1.
		return erro;
	}

	/**
	 * After-update hook with the same 41-parameter layout as executePrU, old values first. Only
	 * parameter 1 is an output, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_negociacao_hist_cobranca entidadeNova, Ly_negociacao_hist_cobranca entidadeVelha) {
		if (!existeEP("a_APoU_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_neg_hist() != null ? new BigDecimal(entidadeVelha.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setString(4, entidadeVelha.getEmpresa());
			stmt.setTimestamp(5, entidadeVelha.getData_envio() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setTimestamp(7, entidadeVelha.getData_cancelamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidadeVelha.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidadeVelha.getData_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getData_retorno().getTime()): null);
			stmt.setString(10, entidadeVelha.getMotivo_retorno());
			stmt.setString(11, entidadeVelha.getObs());
			stmt.setString(12, entidadeVelha.getFl_field_01());
			stmt.setString(13, entidadeVelha.getFl_field_02());
			stmt.setString(14, entidadeVelha.getFl_field_03());
			stmt.setString(15, entidadeVelha.getFl_field_04());
			stmt.setString(16, entidadeVelha.getFl_field_05());
			stmt.setString(17, entidadeVelha.getFl_field_06());
			stmt.setString(18, entidadeVelha.getFl_field_07());
			stmt.setString(19, entidadeVelha.getFl_field_08());
			stmt.setString(20, entidadeVelha.getFl_field_09());
			stmt.setString(21, entidadeVelha.getFl_field_10());
			// The new values again occupy 22 to 41, mirroring executePrU, so both update
			// procedures see the same positions.
			stmt.setBigDecimal(22, entidadeNova.getId_neg_hist() != null ? new BigDecimal(entidadeNova.getId_neg_hist()) : null);
			stmt.setBigDecimal(23, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setString(24, entidadeNova.getEmpresa());
			stmt.setTimestamp(25, entidadeNova.getData_envio() != null ? new java.sql.Timestamp(entidadeNova.getData_envio().getTime()): null);
			stmt.setBigDecimal(26, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setTimestamp(27, entidadeNova.getData_cancelamento() != null ? new java.sql.Timestamp(entidadeNova.getData_cancelamento().getTime()): null);
			stmt.setString(28, entidadeNova.getMotivo_cancelamento());
			stmt.setTimestamp(29, entidadeNova.getData_retorno() != null ? new java.sql.Timestamp(entidadeNova.getData_retorno().getTime()): null);
			stmt.setString(30, entidadeNova.getMotivo_retorno());
			stmt.setString(31, entidadeNova.getObs());
			stmt.setString(32, entidadeNova.getFl_field_01());
			stmt.setString(33, entidadeNova.getFl_field_02());
			stmt.setString(34, entidadeNova.getFl_field_03());
			stmt.setString(35, entidadeNova.getFl_field_04());
			stmt.setString(36, entidadeNova.getFl_field_05());
			stmt.setString(37, entidadeNova.getFl_field_06());
			stmt.setString(38, entidadeNova.getFl_field_07());
			stmt.setString(39, entidadeNova.getFl_field_08());
			stmt.setString(40, entidadeNova.getFl_field_09());
			stmt.setString(41, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Nothing beyond parameter 1 is read back after this call.
			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns null when no procedure exists, and otherwise the text from parameter 1.
		return erro;
	}

	/**
	 * Before-delete hook with the same 21-parameter layout and in/out registration as executePrI,
	 * applied to the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_negociacao_hist_cobranca entidade) {
		if (!existeEP("a_APrD_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The placeholder count is 21, as in the insert hooks, not the 41 used by the update
		// hooks.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_neg_hist() != null ? new BigDecimal(entidade.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(4, entidade.getEmpresa());
			stmt.setTimestamp(5, entidade.getData_envio() != null ? new java.sql.Timestamp(entidade.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setTimestamp(7, entidade.getData_cancelamento() != null ? new java.sql.Timestamp(entidade.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidade.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidade.getData_retorno() != null ? new java.sql.Timestamp(entidade.getData_retorno().getTime()): null);
			stmt.setString(10, entidade.getMotivo_retorno());
			stmt.setString(11, entidade.getObs());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			// Registering parameters 2 to 21 as in/out is what allows the values below to be read
			// after execution.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.execute();

			// The error text is captured first; the copy-back that follows runs whether or not it
			// is null.
			erro = stmt.getString(1);
			// This hook writes the procedure's values back into the entity that is about to be
			// removed, a NULL id or cobranca again as 0L. Any change the procedure makes here is
			// visible to whatever uses the entity afterwards.
			entidade.setId_neg_hist(stmt.getLong(2));
			entidade.setCobranca(stmt.getLong(3));
			entidade.setEmpresa(stmt.getString(4));
			entidade.setData_envio(stmt.getTimestamp(5));
			entidade.setAcordo(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setData_cancelamento(stmt.getTimestamp(7));
			entidade.setMotivo_cancelamento(stmt.getString(8));
			entidade.setData_retorno(stmt.getTimestamp(9));
			entidade.setMotivo_retorno(stmt.getString(10));
			entidade.setObs(stmt.getString(11));
			entidade.setFl_field_01(stmt.getString(12));
			entidade.setFl_field_02(stmt.getString(13));
			entidade.setFl_field_03(stmt.getString(14));
			entidade.setFl_field_04(stmt.getString(15));
			entidade.setFl_field_05(stmt.getString(16));
			entidade.setFl_field_06(stmt.getString(17));
			entidade.setFl_field_07(stmt.getString(18));
			entidade.setFl_field_08(stmt.getString(19));
			entidade.setFl_field_09(stmt.getString(20));
			entidade.setFl_field_10(stmt.getString(21));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Same return rule as the other hooks: null when no procedure exists, and otherwise
		// parameter 1.
		return erro;
	}

	/**
	 * After-delete hook with the same inputs as executePrD, but only parameter 1 is registered as
	 * output, so the entity is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_negociacao_hist_cobranca entidade) {
		if (!existeEP("a_APoD_LY_NEGOCIACAO_HIST_COBRANCA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The call shape matches executePrD, so both delete procedures must accept the error slot
		// followed by the twenty columns in the same order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NEGOCIACAO_HIST_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_neg_hist() != null ? new BigDecimal(entidade.getId_neg_hist()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(4, entidade.getEmpresa());
			stmt.setTimestamp(5, entidade.getData_envio() != null ? new java.sql.Timestamp(entidade.getData_envio().getTime()): null);
			stmt.setBigDecimal(6, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setTimestamp(7, entidade.getData_cancelamento() != null ? new java.sql.Timestamp(entidade.getData_cancelamento().getTime()): null);
			stmt.setString(8, entidade.getMotivo_cancelamento());
			stmt.setTimestamp(9, entidade.getData_retorno() != null ? new java.sql.Timestamp(entidade.getData_retorno().getTime()): null);
			stmt.setString(10, entidade.getMotivo_retorno());
			stmt.setString(11, entidade.getObs());
			stmt.setString(12, entidade.getFl_field_01());
			stmt.setString(13, entidade.getFl_field_02());
			stmt.setString(14, entidade.getFl_field_03());
			stmt.setString(15, entidade.getFl_field_04());
			stmt.setString(16, entidade.getFl_field_05());
			stmt.setString(17, entidade.getFl_field_06());
			stmt.setString(18, entidade.getFl_field_07());
			stmt.setString(19, entidade.getFl_field_08());
			stmt.setString(20, entidade.getFl_field_09());
			stmt.setString(21, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error slot is read after execution.
			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns null when no procedure named a_APoD_LY_NEGOCIACAO_HIST_COBRANCA exists, and
		// otherwise the text from parameter 1.
		return erro;
	}

}
