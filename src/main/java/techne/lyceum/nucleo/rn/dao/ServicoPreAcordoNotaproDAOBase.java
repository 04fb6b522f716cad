/*
 * Maps rows of the LY_PRE_ACORDO_NOTAPRO table for the generic ServicoDAO layer. It describes the
 * 30 columns, checks an entity before insert, update or delete, and runs optional database
 * procedures around those operations. The checks run through validarCampos (required fields and
 * lengths), validarPrimaryKey (key existence through the repository) and validarForeignKey
 * (lookups in LY_PRE_ACORDO and LY_INSTITUICAO), and each failure throws a LyceumException with
 * text from getErrorMessage. The six execute methods first ask existeEP whether their procedure
 * exists, pass the fields by position and return the slot-1 text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;

/**
 * Abstract base bound to the Ly_pre_acordo_notapro entity; it overrides the validation and
 * procedure hooks of ServicoDAO and adds the helpers they call. Field sizes, message keys and
 * procedure slot positions are each written out literally in separate places, so a change to one
 * field must be repeated in every one of them.
 */
public abstract class ServicoPreAcordoNotaproDAOBase extends
		ServicoDAO<Ly_pre_acordo_notapro> {

	/**
	 * Table name for this entity; the same identifier appears, upper-cased, at the end of every
	 * procedure name used below.
	 */
	public String getTabela() {
		return "LY_PRE_ACORDO_NOTAPRO";
	}

	/**
	 * Builds a new list on each call with one DataMap per column, 30 in all, in the same order the
	 * procedures below receive the fields in slots 2 to 31 (VALOR is the thirteenth entry and
	 * procedure slot 14). Each map carries the keys nomeColuna, tipoColuna and tamanhoColuna.
	 * Every call returns a fresh list, so a caller changing it does not affect later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// PRE_ACORDO and PARCELA are both T_NUMERO of size 10; validarTamanhoCampos enforces that
		// same 10 as the text length of the number.
		DataMap pre_acordo = new DataMap();

		pre_acordo.put("nomeColuna", "PRE_ACORDO");
		pre_acordo.put("tipoColuna", "T_NUMERO");
		pre_acordo.put("tamanhoColuna", 10);
		listaColunas.add(pre_acordo);

		DataMap parcela = new DataMap();

		parcela.put("nomeColuna", "PARCELA");
		parcela.put("tipoColuna", "T_NUMERO");
		parcela.put("tamanhoColuna", 10);
		listaColunas.add(parcela);

		// OUTRA_FACULDADE has size 20 and is the value looked up in LY_INSTITUICAO by
		// validarForeignKeyFkLyPreNotaInstituicLyOutra.
		DataMap outra_faculdade = new DataMap();

		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);

		DataMap emitente = new DataMap();

		emitente.put("nomeColuna", "EMITENTE");
		emitente.put("tipoColuna", "T_ALFAMEDIUM");
		emitente.put("tamanhoColuna", 50);
		listaColunas.add(emitente);

		// CPF (size 14) and CGC (size 19) are optional: validarNull does not check them, and only
		// validarTamanhoCampos limits their length.
		DataMap cpf = new DataMap();

		cpf.put("nomeColuna", "CPF");
		cpf.put("tipoColuna", "T_CPF");
		cpf.put("tamanhoColuna", 14);
		listaColunas.add(cpf);

		DataMap cgc = new DataMap();

		cgc.put("nomeColuna", "CGC");
		cgc.put("tipoColuna", "T_CGC");
		cgc.put("tamanhoColuna", 19);
		listaColunas.add(cgc);

		DataMap endereco = new DataMap();

		endereco.put("nomeColuna", "ENDERECO");
		endereco.put("tipoColuna", "T_ALFAMEDIUM");
		endereco.put("tamanhoColuna", 50);
		listaColunas.add(endereco);

		// END_NUM uses T_ALFASMALL of size 15, unlike the 50-character T_ALFAMEDIUM fields around
		// it; the same 15 is repeated as a literal in validarTamanhoCampos.
		DataMap end_num = new DataMap();

		end_num.put("nomeColuna", "END_NUM");
		end_num.put("tipoColuna", "T_ALFASMALL");
		end_num.put("tamanhoColuna", 15);
		listaColunas.add(end_num);

		DataMap end_compl = new DataMap();

		end_compl.put("nomeColuna", "END_COMPL");
		end_compl.put("tipoColuna", "T_ALFAMEDIUM");
		end_compl.put("tamanhoColuna", 50);
		listaColunas.add(end_compl);

		DataMap bairro = new DataMap();

		bairro.put("nomeColuna", "BAIRRO");
		bairro.put("tipoColuna", "T_ALFAMEDIUM");
		bairro.put("tamanhoColuna", 50);
		listaColunas.add(bairro);

		// END_MUNICIPIO is a T_CODIGO of size 20, the same limit as OUTRA_FACULDADE, but no
		// foreign-key lookup is made for it here.
		DataMap end_municipio = new DataMap();

		end_municipio.put("nomeColuna", "END_MUNICIPIO");
		end_municipio.put("tipoColuna", "T_CODIGO");
		end_municipio.put("tamanhoColuna", 20);
		listaColunas.add(end_municipio);

		// CEP is limited to 9 characters here and in the length check.
		DataMap cep = new DataMap();

		cep.put("nomeColuna", "CEP");
		cep.put("tipoColuna", "T_CEP");
		cep.put("tamanhoColuna", 9);
		listaColunas.add(cep);

		// VALOR is T_DECIMAL_MEDIO of size 10; validarTamanhoCampos reads this 10 as a maximum
		// precision after rounding to two decimals, not as a string length.
		DataMap valor = new DataMap();

		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);

		// The four date columns share T_DATA with size 23; no length check exists for them, and
		// only DATA_RECEBIMENTO and DT_VENC are required by validarNull.
		DataMap data_recebimento = new DataMap();

		data_recebimento.put("nomeColuna", "DATA_RECEBIMENTO");
		data_recebimento.put("tipoColuna", "T_DATA");
		data_recebimento.put("tamanhoColuna", 23);
		listaColunas.add(data_recebimento);

		DataMap dt_venc = new DataMap();

		dt_venc.put("nomeColuna", "DT_VENC");
		dt_venc.put("tipoColuna", "T_DATA");
		dt_venc.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc);

		// DATA_CUSTODIA and DATA_JURIDICO are optional dates; when absent the procedures receive
		// them as SQL NULL.
		DataMap data_custodia = new DataMap();

		data_custodia.put("nomeColuna", "DATA_CUSTODIA");
		data_custodia.put("tipoColuna", "T_DATA");
		data_custodia.put("tamanhoColuna", 23);
		listaColunas.add(data_custodia);

		DataMap data_juridico = new DataMap();

		data_juridico.put("nomeColuna", "DATA_JURIDICO");
		data_juridico.put("tipoColuna", "T_DATA");
		data_juridico.put("tamanhoColuna", 23);
		listaColunas.add(data_juridico);

		DataMap observacao = new DataMap();

		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "T_ALFAMEDIUM");
		observacao.put("tamanhoColuna", 50);
		listaColunas.add(observacao);

		// The columns from AVALISTAFIADOR to AVAL_CEP repeat the types and sizes of EMITENTE, CPF,
		// ENDERECO, END_NUM, END_COMPL, BAIRRO, END_MUNICIPIO and CEP, with TESTEMUNHA1, RG_TEST1,
		// TESTEMUNHA2 and RG_TEST2 placed between them.
		DataMap avalistafiador = new DataMap();

		avalistafiador.put("nomeColuna", "AVALISTAFIADOR");
		avalistafiador.put("tipoColuna", "T_ALFAMEDIUM");
		avalistafiador.put("tamanhoColuna", 50);
		listaColunas.add(avalistafiador);

		DataMap cpf_avalfiad = new DataMap();

		cpf_avalfiad.put("nomeColuna", "CPF_AVALFIAD");
		cpf_avalfiad.put("tipoColuna", "T_CPF");
		cpf_avalfiad.put("tamanhoColuna", 14);
		listaColunas.add(cpf_avalfiad);

		DataMap testemunha1 = new DataMap();

		testemunha1.put("nomeColuna", "TESTEMUNHA1");
		testemunha1.put("tipoColuna", "T_ALFAMEDIUM");
		testemunha1.put("tamanhoColuna", 50);
		listaColunas.add(testemunha1);

		DataMap rg_test1 = new DataMap();

		rg_test1.put("nomeColuna", "RG_TEST1");
		rg_test1.put("tipoColuna", "T_ALFASMALL");
		rg_test1.put("tamanhoColuna", 15);
		listaColunas.add(rg_test1);

		DataMap testemunha2 = new DataMap();

		testemunha2.put("nomeColuna", "TESTEMUNHA2");
		testemunha2.put("tipoColuna", "T_ALFAMEDIUM");
		testemunha2.put("tamanhoColuna", 50);
		listaColunas.add(testemunha2);

		DataMap rg_test2 = new DataMap();

		rg_test2.put("nomeColuna", "RG_TEST2");
		rg_test2.put("tipoColuna", "T_ALFASMALL");
		rg_test2.put("tamanhoColuna", 15);
		listaColunas.add(rg_test2);

		DataMap aval_endereco = new DataMap();

		aval_endereco.put("nomeColuna", "AVAL_ENDERECO");
		aval_endereco.put("tipoColuna", "T_ALFAMEDIUM");
		aval_endereco.put("tamanhoColuna", 50);
		listaColunas.add(aval_endereco);

		DataMap aval_end_num = new DataMap();

		aval_end_num.put("nomeColuna", "AVAL_END_NUM");
		aval_end_num.put("tipoColuna", "T_ALFASMALL");
		aval_end_num.put("tamanhoColuna", 15);
		listaColunas.add(aval_end_num);

		DataMap aval_end_compl = new DataMap();

		aval_end_compl.put("nomeColuna", "AVAL_END_COMPL");
		aval_end_compl.put("tipoColuna", "T_ALFAMEDIUM");
		aval_end_compl.put("tamanhoColuna", 50);
		listaColunas.add(aval_end_compl);

		DataMap aval_bairro = new DataMap();

		aval_bairro.put("nomeColuna", "AVAL_BAIRRO");
		aval_bairro.put("tipoColuna", "T_ALFAMEDIUM");
		aval_bairro.put("tamanhoColuna", 50);
		listaColunas.add(aval_bairro);

		DataMap aval_end_municipio = new DataMap();

		aval_end_municipio.put("nomeColuna", "AVAL_END_MUNICIPIO");
		aval_end_municipio.put("tipoColuna", "T_CODIGO");
		aval_end_municipio.put("tamanhoColuna", 20);
		listaColunas.add(aval_end_municipio);

		DataMap aval_cep = new DataMap();

		aval_cep.put("nomeColuna", "AVAL_CEP");
		aval_cep.put("tipoColuna", "T_CEP");
		aval_cep.put("tamanhoColuna", 9);
		listaColunas.add(aval_cep);

		// The list holds exactly the 30 entries added above, in insertion order.
		return listaColunas;
	}

	/**
	 * Turns a message key into user text. For each known key it asks MensagemLyceum for the text
	 * and uses it only when the returned value differs from the key itself; when the lookup gives
	 * the key back, that branch's hard-coded Portuguese default is returned. A key matching no
	 * branch is returned unchanged, and a null key throws NullPointerException at the first equals
	 * call.
	 */
	public String getErrorMessage(String chave) {
		if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.pre_acordo.nao.informado")) {
			// MensagemLyceum.get is called twice on this path, once for the comparison and once
			// for the return, so both calls must give the same text for the test to describe what
			// is returned. If get returns the key string itself, the default "Campo pre_acordo não
			// informado." is used.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo pre_acordo não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.pre_acordo.nao.permitido")) {
			// Length keys follow cadastro.tamanho.campo.<field>.nao.permitido and required-field
			// keys follow cadastro.campo.<field>.nao.informado; validarNull and
			// validarTamanhoCampos write these strings literally, so renaming a key here needs the
			// same change at its throw site.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo pre_acordo não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.parcela.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo parcela não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.parcela.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo parcela não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.outra_faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo outra_faculdade não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo outra_faculdade não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.emitente.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo emitente não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.emitente.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo emitente não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cpf.nao.permitido")) {
			// From cpf onward most fields have only a length key, matching validarNull, which
			// requires just six fields: pre_acordo, parcela, outra_faculdade, emitente,
			// data_recebimento and dt_venc.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cpf não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cgc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cgc não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.endereco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo endereco não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_num.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo end_num não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_compl.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo end_compl não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.bairro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo bairro não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_municipio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo end_municipio não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cep.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cep não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.valor.nao.permitido")) {
			// valor has both a tamanho key and a precisao key; validarTamanhoCampos throws with
			// the tamanho key when the rounded precision exceeds 10.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo valor não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo valor não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.data_recebimento.nao.informado")) {
			// Required-date keys for data_recebimento and dt_venc; there are no length keys for
			// any date field, matching validarTamanhoCampos.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo data_recebimento não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.campo.dt_venc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_venc não informado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo observacao não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.avalistafiador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo avalistafiador não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cpf_avalfiad não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.testemunha1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo testemunha1 não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.rg_test1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo rg_test1 não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.testemunha2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo testemunha2 não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.rg_test2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo rg_test2 não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_endereco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_endereco não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_num.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_end_num não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_compl.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_end_compl não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_bairro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_bairro não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_municipio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_end_municipio não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_cep.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aval_cep não permitido.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.preacordonotapro.nao.cadastrado")) {
			// Key-existence messages used by validarPrimaryKey: nao.cadastrado for a delete or
			// update of a missing key, ja.cadastrado for an insert whose key already exists.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "PreAcordoNotapro não cadastrado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.preacordonotapro.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "PreAcordoNotapro já cadastrado.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.insercao.nao.permitida.nao.existe.preacordo.associado.a.preacordonotapro")) {
			// The foreign-key keys are assembled at run time in the validarForeignKey helpers from
			// the lower-cased operation text, so these four branches are reached only when that
			// text is insercao or alteracao; any other text falls through to the final return of
			// the key itself.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe PreAcordo associado a PreAcordoNotapro.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.alteracao.nao.permitida.nao.existe.preacordo.associado.a.preacordonotapro")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe PreAcordo associado a PreAcordoNotapro.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.preacordonotapro")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Instituicao associado a PreAcordoNotapro.";
		} else if (chave
				.equals("lyceum.ly_pre_acordo_notapro.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.preacordonotapro")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Instituicao associado a PreAcordoNotapro.";
		}
		// Unknown keys come back as-is, so a misspelled key reaches the user as the raw key string
		// instead of failing.
		return chave;
	}

	/**
	 * Throws on the first of six required fields that Validacoes.ehNullOuVazio reports as missing,
	 * in a fixed order; an entity missing both parcela and emitente gets only the parcela message.
	 * The entity itself must be non-null, since the first getter is called on it directly.
	 */
	protected void validarNull(Ly_pre_acordo_notapro entidade,
			boolean validaIdentity) {

		// pre_acordo and parcela are required here, independent of any value the a_APrI procedure
		// writes back into them through OUT slots 2 and 3.
		if (Validacoes.ehNullOuVazio(entidade.getPre_acordo()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.pre_acordo.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getParcela()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.parcela.nao.informado"));

		// Being required here does not replace the null guard in
		// validarForeignKeyFkLyPreNotaInstituicLyOutra, which runs as a separate hook and returns
		// early on null.
		if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.outra_faculdade.nao.informado"));

		// emitente is the last required text field; the other text columns may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getEmitente()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.emitente.nao.informado"));

		// Of the four date fields only these two are required; data_custodia and data_juridico may
		// stay null and are then sent to the procedures as SQL NULL.
		if (Validacoes.ehNullOuVazio(entidade.getData_recebimento()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.data_recebimento.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getDt_venc()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.campo.dt_venc.nao.informado"));
	}

	/**
	 * Rejects the first field longer than its column size from getDefinicaoColunas, with the
	 * limits repeated as literals. Each check is skipped when the value is null, so this method
	 * never complains about absence; that is left to validarNull. Strings are measured with
	 * String.length(), which counts UTF-16 chars, and an empty string passes every check.
	 */
	protected void validarTamanhoCampos(Ly_pre_acordo_notapro entidade) {

		// Numeric fields are measured as decimal text: 1234567890 has 10 characters and passes,
		// 12345678901 has 11 and throws, and a minus sign counts, so -1234567890 is rejected.
		if (entidade.getPre_acordo() != null)
			if (entidade.getPre_acordo().toString().length() > 10)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.pre_acordo.nao.permitido"));

		if (entidade.getParcela() != null)
			if (entidade.getParcela().toString().length() > 10)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.parcela.nao.permitido"));

		// From here each text field is compared with its column size: 20 for the code columns, 50
		// for T_ALFAMEDIUM, 15 for T_ALFASMALL, 14 for CPF, 19 for CGC and 9 for CEP.
		if (entidade.getOutra_faculdade() != null)
			if (entidade.getOutra_faculdade().length() > 20)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));

		// emitente may hold up to 50 characters; a value of exactly 50 passes because only
		// strictly longer values throw.
		if (entidade.getEmitente() != null)
			if (entidade.getEmitente().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.emitente.nao.permitido"));

		// A CPF of exactly 14 characters passes; only longer ones throw.
		if (entidade.getCpf() != null)
			if (entidade.getCpf().length() > 14)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cpf.nao.permitido"));

		if (entidade.getCgc() != null)
			if (entidade.getCgc().length() > 19)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cgc.nao.permitido"));

		if (entidade.getEndereco() != null)
			if (entidade.getEndereco().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.endereco.nao.permitido"));

		if (entidade.getEnd_num() != null)
			if (entidade.getEnd_num().length() > 15)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_num.nao.permitido"));

		if (entidade.getEnd_compl() != null)
			if (entidade.getEnd_compl().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_compl.nao.permitido"));

		if (entidade.getBairro() != null)
			if (entidade.getBairro().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.bairro.nao.permitido"));

		if (entidade.getEnd_municipio() != null)
			if (entidade.getEnd_municipio().length() > 20)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.end_municipio.nao.permitido"));

		// cep and aval_cep allow up to 9 characters; a 9-character value passes.
		if (entidade.getCep() != null)
			if (entidade.getCep().length() > 9)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cep.nao.permitido"));

		// valor is checked by significant digits rather than text length: it is rounded to two
		// decimals with HALF_UP, trailing zeros are removed, and the remaining precision must not
		// exceed 10.
		if (entidade.getValor() != null) {
			BigDecimal number = entidade.getValor();
			if (!Validacoes.ehNullOuVazio(number)) {
				// Rounding before measuring keeps extra fractional digits from causing a
				// rejection: 12345678.905 becomes 12345678.91, precision 10, and passes, while
				// 123456789.005 becomes 123456789.01, precision 11, and throws.
				BigDecimal decimalRounded = number.setScale(2,
						RoundingMode.HALF_UP);
				// Stripping trailing zeros lowers the precision of round values: 100000000.00
				// becomes 1E+8 with precision 1, so it passes although its two-decimal form has
				// precision 11. Likewise 99999999.995 rounds up to 100000000.00 and is accepted.
				decimalRounded = decimalRounded.stripTrailingZeros();
				if (decimalRounded != null) {
					// Only precision is compared; the scale left after stripping is not limited,
					// and zero ends with precision 1.
					if (decimalRounded.precision() > 10) {
						throw new LyceumException(
								getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.valor.nao.permitido"));
					}
				}
			}
		}

		// observacao is capped at 50 characters, the T_ALFAMEDIUM size, like the avalist and
		// witness name fields that follow.
		if (entidade.getObservacao() != null)
			if (entidade.getObservacao().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.observacao.nao.permitido"));

		if (entidade.getAvalistafiador() != null)
			if (entidade.getAvalistafiador().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.avalistafiador.nao.permitido"));

		// cpf_avalfiad uses the same 14-character limit as cpf.
		if (entidade.getCpf_avalfiad() != null)
			if (entidade.getCpf_avalfiad().length() > 14)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido"));

		if (entidade.getTestemunha1() != null)
			if (entidade.getTestemunha1().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.testemunha1.nao.permitido"));

		// The witness RG fields allow 15 characters, the T_ALFASMALL size.
		if (entidade.getRg_test1() != null)
			if (entidade.getRg_test1().length() > 15)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.rg_test1.nao.permitido"));

		if (entidade.getTestemunha2() != null)
			if (entidade.getTestemunha2().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.testemunha2.nao.permitido"));

		if (entidade.getRg_test2() != null)
			if (entidade.getRg_test2().length() > 15)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.rg_test2.nao.permitido"));

		if (entidade.getAval_endereco() != null)
			if (entidade.getAval_endereco().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_endereco.nao.permitido"));

		if (entidade.getAval_end_num() != null)
			if (entidade.getAval_end_num().length() > 15)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_num.nao.permitido"));

		if (entidade.getAval_end_compl() != null)
			if (entidade.getAval_end_compl().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_compl.nao.permitido"));

		if (entidade.getAval_bairro() != null)
			if (entidade.getAval_bairro().length() > 50)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_bairro.nao.permitido"));

		if (entidade.getAval_end_municipio() != null)
			if (entidade.getAval_end_municipio().length() > 20)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_end_municipio.nao.permitido"));

		// aval_cep is the last check; nothing builds these checks from getDefinicaoColunas, so a
		// column added to the list needs its own block here.
		if (entidade.getAval_cep() != null)
			if (entidade.getAval_cep().length() > 9)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.tamanho.campo.aval_cep.nao.permitido"));
	}

	/**
	 * Chooses which entity snapshot to check from the operation: the new one on insert, the old
	 * one on delete, and both on update, running the required-field check before the length check
	 * each time. Any other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_pre_acordo_notapro entidadeVelha,
			Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {
		// On insert entidadeVelha is not read, so it may be null for this branch.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Validando campos nao nullo
			validarNull(entidadeNova, false);

			// Validando tamanho dos campos
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete the old snapshot is the row being removed, so the same required-field and
			// length rules apply to it; a stored row that breaks them blocks its own deletion.
			validarNull(entidadeVelha, true);

			// Validando tamanho dos campos
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new values are checked before the old ones, so when both are invalid
			// the message reports the new entity's problem.
			validarNull(entidadeNova, true);
			// Validando tamanho dos campos
			validarTamanhoCampos(entidadeNova);

			// Checking the old snapshot too means an update is refused if the stored row itself
			// breaks a rule, even when the new values are valid.
			validarNull(entidadeVelha, true);
			// Validando tamanho dos campos
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through getRepositorio().existePK with the entity class. A delete needs
	 * an existing key and treats a null key as missing; an update fails only when a non-null new
	 * key is absent; an insert fails only when a non-null new key already exists. A null key on
	 * insert or update passes this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_pre_acordo_notapro entidadeVelha,
			Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so existePK is never called with a null key; the
			// short-circuit OR throws nao.cadastrado in either case.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_pre_acordo_notapro.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.preacordonotapro.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For update the new entity's key is looked up, not the old one; an update that keeps
			// its key passes when that row exists.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_pre_acordo_notapro.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.preacordonotapro.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert needs the key to be absent; an existing key throws ja.cadastrado.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_pre_acordo_notapro.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro.preacordonotapro.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that pre_acordo names an existing LY_PRE_ACORDO row on insert and update; delete is
	 * not checked. A null pre_acordo skips the lookup, and an update that leaves pre_acordo as it
	 * was never queries LY_PRE_ACORDO.
	 */
	protected void validarForeignKeyFkLyPreAcNpCob(
			Ly_pre_acordo_notapro entidadeVelha,
			Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// A null value is not an error here; requiring the field is left to validarNull.
			if (entidadeNova.getPre_acordo() == null) {
				return;
			}
			// Na alteracao so valida se o valor mudou
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getPre_acordo().equals(
							entidadeVelha.getPre_acordo())) {
				// equals is called on the new value, which is non-null at this point; on update
				// the old entity must be non-null for its getPre_acordo to be read.
				return;
			}
			// SELECT DISTINCT 1 only tests existence; the repository call answers whether any row
			// comes back.
			StringBuilder sb = new StringBuilder(
					" SELECT DISTINCT 1 FROM LY_PRE_ACORDO WHERE ");

			sb.append(" LY_PRE_ACORDO.PRE_ACORDO = :pre_acordo ");

			// The value is bound by name through the params map, whose key matches the :pre_acordo
			// placeholder in the SQL text; renaming one without the other breaks the lookup.
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("pre_acordo", entidadeNova.getPre_acordo());

			// A false result means no LY_PRE_ACORDO row has this pre_acordo value.
			if (!getRepositorio().existeRegistroSql(sb.toString(), params)) {
				// The key is built as cadastro.<operation>.nao.permitida..., with <operation> the
				// lower-cased operation text; when the operation's toString is its constant name,
				// INSERCAO and ALTERACAO give the insercao and alteracao keys handled in
				// getErrorMessage.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.preacordo.associado.a.preacordonotapro"));
			}
		}
	}

	/**
	 * Same pattern as the pre_acordo check, for outra_faculdade against
	 * LY_INSTITUICAO.OUTRA_FACULDADE: it runs on insert and update, skips null values, and on
	 * update skips an unchanged value.
	 */
	protected void validarForeignKeyFkLyPreNotaInstituicLyOutra(
			Ly_pre_acordo_notapro entidadeVelha,
			Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOutra_faculdade() == null) {
				return;
			}
			// Na alteracao so valida se o valor mudou
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getOutra_faculdade().equals(
							entidadeVelha.getOutra_faculdade())) {
				// An unchanged institution code returns early, so updates to other columns run no
				// query here.
				return;
			}
			// The lookup matches the exact string by equality, so padding or letter case count as
			// the database compares them.
			StringBuilder sb = new StringBuilder(
					" SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE ");

			sb.append(" LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ");

			Map<String, Object> params = new HashMap<String, Object>();

			// The map key outra_faculdade must equal the placeholder name in the SQL text above.
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());

			// A missing institution throws the instituicao key for the current operation, such as
			// cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.preacordonotapro
			// on insert.
			if (!getRepositorio().existeRegistroSql(sb.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pre_acordo_notapro.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.instituicao.associado.a.preacordonotapro"));
			}
		}
	}

	/**
	 * Runs both foreign-key checks in a fixed order, pre_acordo first, so when both references are
	 * missing the message is the LY_PRE_ACORDO one.
	 */
	@Override
	protected void validarForeignKey(Ly_pre_acordo_notapro entidadeVelha,
			Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPreAcNpCob(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPreNotaInstituicLyOutra(entidadeVelha,
				entidadeNova, operacao);
	}

	/**
	 * Runs the a_APrI_LY_PRE_ACORDO_NOTAPRO procedure for an insert. Slot 1 is the error-text OUT
	 * parameter and slots 2 to 31 carry the 30 fields in column order. Every slot is also
	 * registered as OUT, so after execution the procedure's values for all 30 fields replace the
	 * entity's own. Returns null when the procedure does not exist and otherwise the slot-1 text.
	 */
	@Override
	protected String executePrI(Ly_pre_acordo_notapro entidade) {
		// existeEP is consulted before any connection work, so when the procedure is absent no
		// call is made and the entity is left untouched.
		if (!existeEP("a_APrI_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by the try-with-resources block, on success and on exception alike.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call lists 31 placeholders: one for the error text plus one per column.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts as NULL input and is read back after execution as the error text.
			stmt.setString(1, null);

			// Numeric keys go through longValue() into a BigDecimal so the NUMERIC slot gets an
			// integer value; null is sent as SQL NULL.
			stmt.setBigDecimal(2,
					(entidade.getPre_acordo() != null ? new BigDecimal(entidade
							.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(3,
					(entidade.getParcela() != null ? new BigDecimal(entidade
							.getParcela().longValue()) : null));

			// Text fields are passed as they are; a null String becomes SQL NULL.
			stmt.setString(4, entidade.getOutra_faculdade());

			stmt.setString(5, entidade.getEmitente());

			stmt.setString(6, entidade.getCpf());

			stmt.setString(7, entidade.getCgc());

			stmt.setString(8, entidade.getEndereco());

			stmt.setString(9, entidade.getEnd_num());

			stmt.setString(10, entidade.getEnd_compl());

			stmt.setString(11, entidade.getBairro());

			stmt.setString(12, entidade.getEnd_municipio());

			stmt.setString(13, entidade.getCep());

			// valor is passed with its own scale, not the rounded form used by
			// validarTamanhoCampos.
			stmt.setBigDecimal(14, entidade.getValor());

			// Dates are passed as java.sql.Timestamp built from the same millisecond value. A null
			// date is sent as SQL NULL.
			stmt.setTimestamp(
					15,
					(entidade.getData_recebimento() != null ? new java.sql.Timestamp(
							entidade.getData_recebimento().getTime()) : null));

			stmt.setTimestamp(
					16,
					(entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
							.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidade.getData_custodia() != null ? new java.sql.Timestamp(
							entidade.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidade.getData_juridico() != null ? new java.sql.Timestamp(
							entidade.getData_juridico().getTime()) : null));

			stmt.setString(19, entidade.getObservacao());

			stmt.setString(20, entidade.getAvalistafiador());

			stmt.setString(21, entidade.getCpf_avalfiad());

			stmt.setString(22, entidade.getTestemunha1());

			stmt.setString(23, entidade.getRg_test1());

			stmt.setString(24, entidade.getTestemunha2());

			stmt.setString(25, entidade.getRg_test2());

			stmt.setString(26, entidade.getAval_endereco());

			stmt.setString(27, entidade.getAval_end_num());

			stmt.setString(28, entidade.getAval_end_compl());

			stmt.setString(29, entidade.getAval_bairro());

			stmt.setString(30, entidade.getAval_end_municipio());

			stmt.setString(31, entidade.getAval_cep());

			// Registering each slot as OUT after setting it makes all 31 INOUT; the SQL types
			// mirror the setters: NUMERIC for slots 2 and 3, DECIMAL for 14, TIMESTAMP for 15 to
			// 18 and VARCHAR elsewhere.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			// DECIMAL for slot 14 lets valor come back with whatever scale the procedure gives it.
			stmt.registerOutParameter(14, Types.DECIMAL);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.VARCHAR);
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
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);

			// Any SQLException from execution or from the getters that follow goes to the catch
			// below.
			stmt.execute();

			// erro is whatever the procedure left in slot 1, possibly null.
			erro = stmt.getString(1);

			// getLong returns 0 when the OUT value is SQL NULL, so a procedure that nulls
			// pre_acordo or parcela leaves 0 in the entity, not null.
			entidade.setPre_acordo(stmt.getLong(2));

			entidade.setParcela(stmt.getLong(3));

			entidade.setOutra_faculdade(stmt.getString(4));

			entidade.setEmitente(stmt.getString(5));

			entidade.setCpf(stmt.getString(6));

			entidade.setCgc(stmt.getString(7));

			entidade.setEndereco(stmt.getString(8));

			entidade.setEnd_num(stmt.getString(9));

			entidade.setEnd_compl(stmt.getString(10));

			entidade.setBairro(stmt.getString(11));

			entidade.setEnd_municipio(stmt.getString(12));

			entidade.setCep(stmt.getString(13));

			// valor and the four dates come back as the driver returns them; getBigDecimal and
			// getTimestamp yield null for SQL NULL, so these fields can become null again.
			entidade.setValor(stmt.getBigDecimal(14));

			entidade.setData_recebimento(stmt.getTimestamp(15));

			entidade.setDt_venc(stmt.getTimestamp(16));

			entidade.setData_custodia(stmt.getTimestamp(17));

			entidade.setData_juridico(stmt.getTimestamp(18));

			entidade.setObservacao(stmt.getString(19));

			entidade.setAvalistafiador(stmt.getString(20));

			entidade.setCpf_avalfiad(stmt.getString(21));

			entidade.setTestemunha1(stmt.getString(22));

			entidade.setRg_test1(stmt.getString(23));

			entidade.setTestemunha2(stmt.getString(24));

			entidade.setRg_test2(stmt.getString(25));

			entidade.setAval_endereco(stmt.getString(26));

			entidade.setAval_end_num(stmt.getString(27));

			entidade.setAval_end_compl(stmt.getString(28));

			entidade.setAval_bairro(stmt.getString(29));

			entidade.setAval_end_municipio(stmt.getString(30));

			entidade.setAval_cep(stmt.getString(31));

			// Returned only after all 30 fields were copied back; an exception partway through
			// leaves the entity partly rewritten.
			return erro;
		} catch (SQLException e) {
			// The error code does not change the outcome: both branches rethrow the driver message
			// as a TechneApplicationException, so callers see only the message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs a_APoI_LY_PRE_ACORDO_NOTAPRO with the same 31-slot layout as executePrI, but only slot
	 * 1 is registered as OUT, so the entity is sent and never modified. Returns the slot-1 text,
	 * or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_pre_acordo_notapro entidade) {
		if (!existeEP("a_APoI_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is NULL on input and the error text on output, as in executePrI.
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					(entidade.getPre_acordo() != null ? new BigDecimal(entidade
							.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(3,
					(entidade.getParcela() != null ? new BigDecimal(entidade
							.getParcela().longValue()) : null));

			stmt.setString(4, entidade.getOutra_faculdade());

			stmt.setString(5, entidade.getEmitente());

			stmt.setString(6, entidade.getCpf());

			stmt.setString(7, entidade.getCgc());

			stmt.setString(8, entidade.getEndereco());

			stmt.setString(9, entidade.getEnd_num());

			stmt.setString(10, entidade.getEnd_compl());

			stmt.setString(11, entidade.getBairro());

			stmt.setString(12, entidade.getEnd_municipio());

			stmt.setString(13, entidade.getCep());

			stmt.setBigDecimal(14, entidade.getValor());

			stmt.setTimestamp(
					15,
					(entidade.getData_recebimento() != null ? new java.sql.Timestamp(
							entidade.getData_recebimento().getTime()) : null));

			stmt.setTimestamp(
					16,
					(entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
							.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidade.getData_custodia() != null ? new java.sql.Timestamp(
							entidade.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidade.getData_juridico() != null ? new java.sql.Timestamp(
							entidade.getData_juridico().getTime()) : null));

			stmt.setString(19, entidade.getObservacao());

			stmt.setString(20, entidade.getAvalistafiador());

			stmt.setString(21, entidade.getCpf_avalfiad());

			stmt.setString(22, entidade.getTestemunha1());

			stmt.setString(23, entidade.getRg_test1());

			stmt.setString(24, entidade.getTestemunha2());

			stmt.setString(25, entidade.getRg_test2());

			stmt.setString(26, entidade.getAval_endereco());

			stmt.setString(27, entidade.getAval_end_num());

			stmt.setString(28, entidade.getAval_end_compl());

			stmt.setString(29, entidade.getAval_bairro());

			stmt.setString(30, entidade.getAval_end_municipio());

			stmt.setString(31, entidade.getAval_cep());

			// Only the error slot is read back; values the procedure may place in slots 2 to 31
			// are not retrieved.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The returned string is the whole result; no entity field changes in this method.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs a_APrU_LY_PRE_ACORDO_NOTAPRO for an update with 61 slots: slot 1 for error text, slots
	 * 2 to 31 for the old row and 32 to 61 for the new row, both in column order. Although
	 * entidadeNova is the first parameter, the old values fill the lower slots. Only slot 1 and
	 * the new-row slots are OUT, so the procedure can rewrite entidadeNova while entidadeVelha
	 * stays as passed.
	 */
	@Override
	protected String executePrU(Ly_pre_acordo_notapro entidadeNova,
			Ly_pre_acordo_notapro entidadeVelha) {
		if (!existeEP("a_APrU_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is NULL on input and becomes the error text.
			stmt.setString(1, null);

			// Slots 2 to 31 carry entidadeVelha as input only; each slot n here matches slot n +
			// 30 for the same field of entidadeNova.
			stmt.setBigDecimal(
					2,
					(entidadeVelha.getPre_acordo() != null ? new BigDecimal(
							entidadeVelha.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(
					3,
					(entidadeVelha.getParcela() != null ? new BigDecimal(
							entidadeVelha.getParcela().longValue()) : null));

			stmt.setString(4, entidadeVelha.getOutra_faculdade());

			stmt.setString(5, entidadeVelha.getEmitente());

			stmt.setString(6, entidadeVelha.getCpf());

			stmt.setString(7, entidadeVelha.getCgc());

			stmt.setString(8, entidadeVelha.getEndereco());

			stmt.setString(9, entidadeVelha.getEnd_num());

			stmt.setString(10, entidadeVelha.getEnd_compl());

			stmt.setString(11, entidadeVelha.getBairro());

			stmt.setString(12, entidadeVelha.getEnd_municipio());

			stmt.setString(13, entidadeVelha.getCep());

			stmt.setBigDecimal(14, entidadeVelha.getValor());

			stmt.setTimestamp(
					15,
					(entidadeVelha.getData_recebimento() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_recebimento().getTime())
							: null));

			stmt.setTimestamp(
					16,
					(entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidadeVelha.getData_juridico() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_juridico().getTime()) : null));

			stmt.setString(19, entidadeVelha.getObservacao());

			stmt.setString(20, entidadeVelha.getAvalistafiador());

			stmt.setString(21, entidadeVelha.getCpf_avalfiad());

			stmt.setString(22, entidadeVelha.getTestemunha1());

			stmt.setString(23, entidadeVelha.getRg_test1());

			stmt.setString(24, entidadeVelha.getTestemunha2());

			stmt.setString(25, entidadeVelha.getRg_test2());

			stmt.setString(26, entidadeVelha.getAval_endereco());

			stmt.setString(27, entidadeVelha.getAval_end_num());

			stmt.setString(28, entidadeVelha.getAval_end_compl());

			stmt.setString(29, entidadeVelha.getAval_bairro());

			stmt.setString(30, entidadeVelha.getAval_end_municipio());

			stmt.setString(31, entidadeVelha.getAval_cep());

			// Slot 32 starts the new-row block; its offsets repeat the old block shifted by 30,
			// e.g. valor at 14 and 44.
			stmt.setBigDecimal(
					32,
					(entidadeNova.getPre_acordo() != null ? new BigDecimal(
							entidadeNova.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(
					33,
					(entidadeNova.getParcela() != null ? new BigDecimal(
							entidadeNova.getParcela().longValue()) : null));

			stmt.setString(34, entidadeNova.getOutra_faculdade());

			stmt.setString(35, entidadeNova.getEmitente());

			stmt.setString(36, entidadeNova.getCpf());

			stmt.setString(37, entidadeNova.getCgc());

			stmt.setString(38, entidadeNova.getEndereco());

			stmt.setString(39, entidadeNova.getEnd_num());

			stmt.setString(40, entidadeNova.getEnd_compl());

			stmt.setString(41, entidadeNova.getBairro());

			stmt.setString(42, entidadeNova.getEnd_municipio());

			stmt.setString(43, entidadeNova.getCep());

			stmt.setBigDecimal(44, entidadeNova.getValor());

			stmt.setTimestamp(
					45,
					(entidadeNova.getData_recebimento() != null ? new java.sql.Timestamp(
							entidadeNova.getData_recebimento().getTime())
							: null));

			stmt.setTimestamp(
					46,
					(entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(
							entidadeNova.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					47,
					(entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(
							entidadeNova.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					48,
					(entidadeNova.getData_juridico() != null ? new java.sql.Timestamp(
							entidadeNova.getData_juridico().getTime()) : null));

			stmt.setString(49, entidadeNova.getObservacao());

			stmt.setString(50, entidadeNova.getAvalistafiador());

			stmt.setString(51, entidadeNova.getCpf_avalfiad());

			stmt.setString(52, entidadeNova.getTestemunha1());

			stmt.setString(53, entidadeNova.getRg_test1());

			stmt.setString(54, entidadeNova.getTestemunha2());

			stmt.setString(55, entidadeNova.getRg_test2());

			stmt.setString(56, entidadeNova.getAval_endereco());

			stmt.setString(57, entidadeNova.getAval_end_num());

			stmt.setString(58, entidadeNova.getAval_end_compl());

			stmt.setString(59, entidadeNova.getAval_bairro());

			stmt.setString(60, entidadeNova.getAval_end_municipio());

			stmt.setString(61, entidadeNova.getAval_cep());

			// Slots 2 to 31 are not registered, so they stay pure inputs; registering 32 to 61
			// makes the new-row block INOUT.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.NUMERIC);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.registerOutParameter(42, Types.VARCHAR);
			stmt.registerOutParameter(43, Types.VARCHAR);
			stmt.registerOutParameter(44, Types.DECIMAL);
			stmt.registerOutParameter(45, Types.TIMESTAMP);
			stmt.registerOutParameter(46, Types.TIMESTAMP);
			stmt.registerOutParameter(47, Types.TIMESTAMP);
			stmt.registerOutParameter(48, Types.TIMESTAMP);
			stmt.registerOutParameter(49, Types.VARCHAR);
			stmt.registerOutParameter(50, Types.VARCHAR);
			stmt.registerOutParameter(51, Types.VARCHAR);
			stmt.registerOutParameter(52, Types.VARCHAR);
			stmt.registerOutParameter(53, Types.VARCHAR);
			stmt.registerOutParameter(54, Types.VARCHAR);
			stmt.registerOutParameter(55, Types.VARCHAR);
			stmt.registerOutParameter(56, Types.VARCHAR);
			stmt.registerOutParameter(57, Types.VARCHAR);
			stmt.registerOutParameter(58, Types.VARCHAR);
			stmt.registerOutParameter(59, Types.VARCHAR);
			stmt.registerOutParameter(60, Types.VARCHAR);
			stmt.registerOutParameter(61, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// As in executePrI, getLong turns a SQL NULL into 0 for pre_acordo and parcela of the
			// new entity.
			entidadeNova.setPre_acordo(stmt.getLong(32));

			entidadeNova.setParcela(stmt.getLong(33));

			entidadeNova.setOutra_faculdade(stmt.getString(34));

			entidadeNova.setEmitente(stmt.getString(35));

			entidadeNova.setCpf(stmt.getString(36));

			entidadeNova.setCgc(stmt.getString(37));

			entidadeNova.setEndereco(stmt.getString(38));

			entidadeNova.setEnd_num(stmt.getString(39));

			entidadeNova.setEnd_compl(stmt.getString(40));

			entidadeNova.setBairro(stmt.getString(41));

			entidadeNova.setEnd_municipio(stmt.getString(42));

			entidadeNova.setCep(stmt.getString(43));

			entidadeNova.setValor(stmt.getBigDecimal(44));

			entidadeNova.setData_recebimento(stmt.getTimestamp(45));

			entidadeNova.setDt_venc(stmt.getTimestamp(46));

			entidadeNova.setData_custodia(stmt.getTimestamp(47));

			entidadeNova.setData_juridico(stmt.getTimestamp(48));

			entidadeNova.setObservacao(stmt.getString(49));

			entidadeNova.setAvalistafiador(stmt.getString(50));

			entidadeNova.setCpf_avalfiad(stmt.getString(51));

			entidadeNova.setTestemunha1(stmt.getString(52));

			entidadeNova.setRg_test1(stmt.getString(53));

			entidadeNova.setTestemunha2(stmt.getString(54));

			entidadeNova.setRg_test2(stmt.getString(55));

			entidadeNova.setAval_endereco(stmt.getString(56));

			entidadeNova.setAval_end_num(stmt.getString(57));

			entidadeNova.setAval_end_compl(stmt.getString(58));

			entidadeNova.setAval_bairro(stmt.getString(59));

			entidadeNova.setAval_end_municipio(stmt.getString(60));

			entidadeNova.setAval_cep(stmt.getString(61));

			// The new entity now holds the procedure's values for all 30 fields; an exception
			// during the copy leaves it partly rewritten.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs a_APoU_LY_PRE_ACORDO_NOTAPRO with the same 61-slot old/new layout as executePrU, but
	 * only slot 1 is OUT, so neither entity changes and only the error text is returned, or null
	 * when the procedure does not exist.
	 */
	@Override
	protected String executePoU(Ly_pre_acordo_notapro entidadeNova,
			Ly_pre_acordo_notapro entidadeVelha) {
		if (!existeEP("a_APoU_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 carries the error text back; slots 2 to 61 are input only.
			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidadeVelha.getPre_acordo() != null ? new BigDecimal(
							entidadeVelha.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(
					3,
					(entidadeVelha.getParcela() != null ? new BigDecimal(
							entidadeVelha.getParcela().longValue()) : null));

			stmt.setString(4, entidadeVelha.getOutra_faculdade());

			stmt.setString(5, entidadeVelha.getEmitente());

			stmt.setString(6, entidadeVelha.getCpf());

			stmt.setString(7, entidadeVelha.getCgc());

			stmt.setString(8, entidadeVelha.getEndereco());

			stmt.setString(9, entidadeVelha.getEnd_num());

			stmt.setString(10, entidadeVelha.getEnd_compl());

			stmt.setString(11, entidadeVelha.getBairro());

			stmt.setString(12, entidadeVelha.getEnd_municipio());

			stmt.setString(13, entidadeVelha.getCep());

			stmt.setBigDecimal(14, entidadeVelha.getValor());

			stmt.setTimestamp(
					15,
					(entidadeVelha.getData_recebimento() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_recebimento().getTime())
							: null));

			stmt.setTimestamp(
					16,
					(entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidadeVelha.getData_juridico() != null ? new java.sql.Timestamp(
							entidadeVelha.getData_juridico().getTime()) : null));

			stmt.setString(19, entidadeVelha.getObservacao());

			stmt.setString(20, entidadeVelha.getAvalistafiador());

			stmt.setString(21, entidadeVelha.getCpf_avalfiad());

			stmt.setString(22, entidadeVelha.getTestemunha1());

			stmt.setString(23, entidadeVelha.getRg_test1());

			stmt.setString(24, entidadeVelha.getTestemunha2());

			stmt.setString(25, entidadeVelha.getRg_test2());

			stmt.setString(26, entidadeVelha.getAval_endereco());

			stmt.setString(27, entidadeVelha.getAval_end_num());

			stmt.setString(28, entidadeVelha.getAval_end_compl());

			stmt.setString(29, entidadeVelha.getAval_bairro());

			stmt.setString(30, entidadeVelha.getAval_end_municipio());

			stmt.setString(31, entidadeVelha.getAval_cep());

			// New values start at slot 32, 30 positions after the matching old value.
			stmt.setBigDecimal(
					32,
					(entidadeNova.getPre_acordo() != null ? new BigDecimal(
							entidadeNova.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(
					33,
					(entidadeNova.getParcela() != null ? new BigDecimal(
							entidadeNova.getParcela().longValue()) : null));

			stmt.setString(34, entidadeNova.getOutra_faculdade());

			stmt.setString(35, entidadeNova.getEmitente());

			stmt.setString(36, entidadeNova.getCpf());

			stmt.setString(37, entidadeNova.getCgc());

			stmt.setString(38, entidadeNova.getEndereco());

			stmt.setString(39, entidadeNova.getEnd_num());

			stmt.setString(40, entidadeNova.getEnd_compl());

			stmt.setString(41, entidadeNova.getBairro());

			stmt.setString(42, entidadeNova.getEnd_municipio());

			stmt.setString(43, entidadeNova.getCep());

			stmt.setBigDecimal(44, entidadeNova.getValor());

			stmt.setTimestamp(
					45,
					(entidadeNova.getData_recebimento() != null ? new java.sql.Timestamp(
							entidadeNova.getData_recebimento().getTime())
							: null));

			stmt.setTimestamp(
					46,
					(entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(
							entidadeNova.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					47,
					(entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(
							entidadeNova.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					48,
					(entidadeNova.getData_juridico() != null ? new java.sql.Timestamp(
							entidadeNova.getData_juridico().getTime()) : null));

			stmt.setString(49, entidadeNova.getObservacao());

			stmt.setString(50, entidadeNova.getAvalistafiador());

			stmt.setString(51, entidadeNova.getCpf_avalfiad());

			stmt.setString(52, entidadeNova.getTestemunha1());

			stmt.setString(53, entidadeNova.getRg_test1());

			stmt.setString(54, entidadeNova.getTestemunha2());

			stmt.setString(55, entidadeNova.getRg_test2());

			stmt.setString(56, entidadeNova.getAval_endereco());

			stmt.setString(57, entidadeNova.getAval_end_num());

			stmt.setString(58, entidadeNova.getAval_end_compl());

			stmt.setString(59, entidadeNova.getAval_bairro());

			stmt.setString(60, entidadeNova.getAval_end_municipio());

			stmt.setString(61, entidadeNova.getAval_cep());

			// With no OUT registration for slots 32 to 61, any values the procedure sets there are
			// not read.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs a_APrD_LY_PRE_ACORDO_NOTAPRO for a delete with the single-row 31-slot layout. All slots
	 * are INOUT as in executePrI, so the procedure's values for the 30 fields are copied back into
	 * the entity. Returns the slot-1 text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrD(Ly_pre_acordo_notapro entidade) {
		if (!existeEP("a_APrD_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 enters as NULL and returns the error text.
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					(entidade.getPre_acordo() != null ? new BigDecimal(entidade
							.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(3,
					(entidade.getParcela() != null ? new BigDecimal(entidade
							.getParcela().longValue()) : null));

			stmt.setString(4, entidade.getOutra_faculdade());

			stmt.setString(5, entidade.getEmitente());

			stmt.setString(6, entidade.getCpf());

			stmt.setString(7, entidade.getCgc());

			stmt.setString(8, entidade.getEndereco());

			stmt.setString(9, entidade.getEnd_num());

			stmt.setString(10, entidade.getEnd_compl());

			stmt.setString(11, entidade.getBairro());

			stmt.setString(12, entidade.getEnd_municipio());

			stmt.setString(13, entidade.getCep());

			stmt.setBigDecimal(14, entidade.getValor());

			stmt.setTimestamp(
					15,
					(entidade.getData_recebimento() != null ? new java.sql.Timestamp(
							entidade.getData_recebimento().getTime()) : null));

			stmt.setTimestamp(
					16,
					(entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
							.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidade.getData_custodia() != null ? new java.sql.Timestamp(
							entidade.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidade.getData_juridico() != null ? new java.sql.Timestamp(
							entidade.getData_juridico().getTime()) : null));

			stmt.setString(19, entidade.getObservacao());

			stmt.setString(20, entidade.getAvalistafiador());

			stmt.setString(21, entidade.getCpf_avalfiad());

			stmt.setString(22, entidade.getTestemunha1());

			stmt.setString(23, entidade.getRg_test1());

			stmt.setString(24, entidade.getTestemunha2());

			stmt.setString(25, entidade.getRg_test2());

			stmt.setString(26, entidade.getAval_endereco());

			stmt.setString(27, entidade.getAval_end_num());

			stmt.setString(28, entidade.getAval_end_compl());

			stmt.setString(29, entidade.getAval_bairro());

			stmt.setString(30, entidade.getAval_end_municipio());

			stmt.setString(31, entidade.getAval_cep());

			// Registration mirrors executePrI: NUMERIC at 2 and 3, DECIMAL at 14, TIMESTAMP at 15
			// to 18 and VARCHAR elsewhere.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.DECIMAL);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.VARCHAR);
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
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Copy-back order and the getLong rule (SQL NULL becomes 0) are the same as in
			// executePrI.
			entidade.setPre_acordo(stmt.getLong(2));

			entidade.setParcela(stmt.getLong(3));

			entidade.setOutra_faculdade(stmt.getString(4));

			entidade.setEmitente(stmt.getString(5));

			entidade.setCpf(stmt.getString(6));

			entidade.setCgc(stmt.getString(7));

			entidade.setEndereco(stmt.getString(8));

			entidade.setEnd_num(stmt.getString(9));

			entidade.setEnd_compl(stmt.getString(10));

			entidade.setBairro(stmt.getString(11));

			entidade.setEnd_municipio(stmt.getString(12));

			entidade.setCep(stmt.getString(13));

			entidade.setValor(stmt.getBigDecimal(14));

			entidade.setData_recebimento(stmt.getTimestamp(15));

			entidade.setDt_venc(stmt.getTimestamp(16));

			entidade.setData_custodia(stmt.getTimestamp(17));

			entidade.setData_juridico(stmt.getTimestamp(18));

			entidade.setObservacao(stmt.getString(19));

			entidade.setAvalistafiador(stmt.getString(20));

			entidade.setCpf_avalfiad(stmt.getString(21));

			entidade.setTestemunha1(stmt.getString(22));

			entidade.setRg_test1(stmt.getString(23));

			entidade.setTestemunha2(stmt.getString(24));

			entidade.setRg_test2(stmt.getString(25));

			entidade.setAval_endereco(stmt.getString(26));

			entidade.setAval_end_num(stmt.getString(27));

			entidade.setAval_end_compl(stmt.getString(28));

			entidade.setAval_bairro(stmt.getString(29));

			entidade.setAval_end_municipio(stmt.getString(30));

			entidade.setAval_cep(stmt.getString(31));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs a_APoD_LY_PRE_ACORDO_NOTAPRO with the 31-slot layout and reads back only slot 1,
	 * leaving the entity unchanged; returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_pre_acordo_notapro entidade) {
		if (!existeEP("a_APoD_LY_PRE_ACORDO_NOTAPRO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_PRE_ACORDO_NOTAPRO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is NULL on input and the error text on output.
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					(entidade.getPre_acordo() != null ? new BigDecimal(entidade
							.getPre_acordo().longValue()) : null));

			stmt.setBigDecimal(3,
					(entidade.getParcela() != null ? new BigDecimal(entidade
							.getParcela().longValue()) : null));

			stmt.setString(4, entidade.getOutra_faculdade());

			stmt.setString(5, entidade.getEmitente());

			stmt.setString(6, entidade.getCpf());

			stmt.setString(7, entidade.getCgc());

			stmt.setString(8, entidade.getEndereco());

			stmt.setString(9, entidade.getEnd_num());

			stmt.setString(10, entidade.getEnd_compl());

			stmt.setString(11, entidade.getBairro());

			stmt.setString(12, entidade.getEnd_municipio());

			stmt.setString(13, entidade.getCep());

			stmt.setBigDecimal(14, entidade.getValor());

			stmt.setTimestamp(
					15,
					(entidade.getData_recebimento() != null ? new java.sql.Timestamp(
							entidade.getData_recebimento().getTime()) : null));

			stmt.setTimestamp(
					16,
					(entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade
							.getDt_venc().getTime()) : null));

			stmt.setTimestamp(
					17,
					(entidade.getData_custodia() != null ? new java.sql.Timestamp(
							entidade.getData_custodia().getTime()) : null));

			stmt.setTimestamp(
					18,
					(entidade.getData_juridico() != null ? new java.sql.Timestamp(
							entidade.getData_juridico().getTime()) : null));

			stmt.setString(19, entidade.getObservacao());

			stmt.setString(20, entidade.getAvalistafiador());

			stmt.setString(21, entidade.getCpf_avalfiad());

			stmt.setString(22, entidade.getTestemunha1());

			stmt.setString(23, entidade.getRg_test1());

			stmt.setString(24, entidade.getTestemunha2());

			stmt.setString(25, entidade.getRg_test2());

			stmt.setString(26, entidade.getAval_endereco());

			stmt.setString(27, entidade.getAval_end_num());

			stmt.setString(28, entidade.getAval_end_compl());

			stmt.setString(29, entidade.getAval_bairro());

			stmt.setString(30, entidade.getAval_end_municipio());

			stmt.setString(31, entidade.getAval_cep());

			// Only the error slot is OUT here.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as a TechneApplicationException with the driver
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
