/*
 * Validates rows of the LY_DADOS_TRAB_CONCL table and passes them to optional stored procedures,
 * as a ServicoDAO bound to Ly_dados_trab_concl. validarCampos, validarPrimaryKey,
 * validarForeignKey and validarReferencias branch on the OperacaoDAO value, directly or through a
 * helper. Each throws LyceumException at the first broken rule, with its text taken from
 * getErrorMessage. The field checks work in memory only, while the key, aluno and image checks
 * query the database through getRepositorio(). Each of the six execute methods first asks existeEP
 * whether its procedure exists and returns null if not. Otherwise it calls the procedure on the
 * repository's connection with the row's 20 columns, in the order getDefinicaoColunas lists them,
 * and returns the procedure's first parameter as an error text; executePrI, executePrU and
 * executePrD also copy the procedure's output back into the entity they were given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;

/**
 * Declared abstract, so it is used only through a subclass; the generic argument ties the
 * repository lookups here, such as existePK with Ly_dados_trab_concl.class, to this entity type.
 */
public abstract class ServicoDadosTrabConclDAOBase extends ServicoDAO<Ly_dados_trab_concl> {

	/**
	 * Returned as an upper-case literal; the procedure names in the execute methods embed the same
	 * table text, so renaming the table touches both places.
	 */
	public String getTabela() {
		return "LY_DADOS_TRAB_CONCL";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The 20 entries follow the same order as slots 2 to 21 of every procedure
	 * call below. The sizes of the text and number columns equal the limits that
	 * validarTamanhoCampos enforces, so a change to one column has to be mirrored in both methods.
	 */
	public List<DataMap> getDefinicaoColunas() {
	    List<DataMap> listaColunas = new ArrayList<>();
		
		DataMap aluno = new DataMap();
            aluno.put("nomeColuna", "ALUNO");
            aluno.put("tipoColuna", "T_CODIGO");
            aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
		
		DataMap projeto = new DataMap();
            projeto.put("nomeColuna", "PROJETO");
            projeto.put("tipoColuna", "T_ALFALARGE");
            projeto.put("tamanhoColuna", 100);
        listaColunas.add(projeto);
		
		DataMap resp_projeto = new DataMap();
            resp_projeto.put("nomeColuna", "RESP_PROJETO");
            resp_projeto.put("tipoColuna", "T_ALFALARGE");
            resp_projeto.put("tamanhoColuna", 100);
        listaColunas.add(resp_projeto);
		
		DataMap ref_biblio_vol = new DataMap();
            ref_biblio_vol.put("nomeColuna", "REF_BIBLIO_VOL");
            // For the two T_NUMERO-style columns the size is a count of characters in the number's
            // decimal text, as validarTamanhoCampos measures it, so for this column 999 fits and
            // 1000 does not.
            ref_biblio_vol.put("tipoColuna", "T_NUMERO_PEQUENO");
            ref_biblio_vol.put("tamanhoColuna", 3);
        listaColunas.add(ref_biblio_vol);
		
		DataMap ref_biblio_pags = new DataMap();
            ref_biblio_pags.put("nomeColuna", "REF_BIBLIO_PAGS");
            ref_biblio_pags.put("tipoColuna", "T_NUMERO");
            ref_biblio_pags.put("tamanhoColuna", 10);
        listaColunas.add(ref_biblio_pags);
		
		DataMap palavras_chave = new DataMap();
            palavras_chave.put("nomeColuna", "PALAVRAS_CHAVE");
            palavras_chave.put("tipoColuna", "T_ALFAEXTRALARGE");
            palavras_chave.put("tamanhoColuna", 2000);
        listaColunas.add(palavras_chave);
		
		DataMap divulg_autorizada = new DataMap();
            divulg_autorizada.put("nomeColuna", "DIVULG_AUTORIZADA");
            // This and the next three T_SIMNAO columns, plus AREA_IGUAL further down, are checked
            // in this file only for a length of at most 1, not for which character they hold;
            // DIVULG_AUTORIZADA is also one of the two fields validarNull requires.
            divulg_autorizada.put("tipoColuna", "T_SIMNAO");
            divulg_autorizada.put("tamanhoColuna", 1);
        listaColunas.add(divulg_autorizada);
		
		DataMap exige_nao_divulga = new DataMap();
            exige_nao_divulga.put("nomeColuna", "EXIGE_NAO_DIVULGA");
            exige_nao_divulga.put("tipoColuna", "T_SIMNAO");
            exige_nao_divulga.put("tamanhoColuna", 1);
        listaColunas.add(exige_nao_divulga);
		
		DataMap exige_contrato = new DataMap();
            exige_contrato.put("nomeColuna", "EXIGE_CONTRATO");
            exige_contrato.put("tipoColuna", "T_SIMNAO");
            exige_contrato.put("tamanhoColuna", 1);
        listaColunas.add(exige_contrato);
		
		DataMap outro = new DataMap();
            outro.put("nomeColuna", "OUTRO");
            outro.put("tipoColuna", "T_SIMNAO");
            outro.put("tamanhoColuna", 1);
        listaColunas.add(outro);
		
		DataMap justificativa = new DataMap();
            justificativa.put("nomeColuna", "JUSTIFICATIVA");
            justificativa.put("tipoColuna", "T_ALFAEXTRALARGE");
            justificativa.put("tamanhoColuna", 2000);
        listaColunas.add(justificativa);
		
		DataMap resumo = new DataMap();
            resumo.put("nomeColuna", "RESUMO");
            // RESUMO is the one entry typed as varchar rather than by a T_ name; its 5000 limit is
            // the one validarTamanhoCampos applies to getResumo.
            resumo.put("tipoColuna", "varchar");
            resumo.put("tamanhoColuna", 5000);
        listaColunas.add(resumo);
		
		DataMap vinc_empregaticio = new DataMap();
            vinc_empregaticio.put("nomeColuna", "VINC_EMPREGATICIO");
            vinc_empregaticio.put("tipoColuna", "T_CODIGO");
            vinc_empregaticio.put("tamanhoColuna", 20);
        listaColunas.add(vinc_empregaticio);
		
		DataMap expec_atuacao = new DataMap();
            expec_atuacao.put("nomeColuna", "EXPEC_ATUACAO");
            expec_atuacao.put("tipoColuna", "T_CODIGO");
            expec_atuacao.put("tamanhoColuna", 20);
        listaColunas.add(expec_atuacao);
		
		DataMap tipo_empresa = new DataMap();
            tipo_empresa.put("nomeColuna", "TIPO_EMPRESA");
            tipo_empresa.put("tipoColuna", "T_CODIGO");
            tipo_empresa.put("tamanhoColuna", 20);
        listaColunas.add(tipo_empresa);
		
		DataMap area_igual = new DataMap();
            area_igual.put("nomeColuna", "AREA_IGUAL");
            area_igual.put("tipoColuna", "T_SIMNAO");
            area_igual.put("tamanhoColuna", 1);
        listaColunas.add(area_igual);
		
		DataMap data_entrega = new DataMap();
            data_entrega.put("nomeColuna", "DATA_ENTREGA");
            // The two T_DATA columns have no length check in validarTamanhoCampos; they reach the
            // procedures as java.sql.Timestamp values and return with the same type.
            data_entrega.put("tipoColuna", "T_DATA");
            data_entrega.put("tamanhoColuna", 23);
        listaColunas.add(data_entrega);
		
		DataMap data_aceite = new DataMap();
            data_aceite.put("nomeColuna", "DATA_ACEITE");
            data_aceite.put("tipoColuna", "T_DATA");
            data_aceite.put("tamanhoColuna", 23);
        listaColunas.add(data_aceite);
		
		DataMap numero_protocolo = new DataMap();
            numero_protocolo.put("nomeColuna", "NUMERO_PROTOCOLO");
            // Like REF_BIBLIO_PAGS, this column is sent as BigDecimal and read back with getLong;
            // a 10-character limit keeps any accepted value well inside the long range.
            numero_protocolo.put("tipoColuna", "T_NUMERO");
            numero_protocolo.put("tamanhoColuna", 10);
        listaColunas.add(numero_protocolo);
		
		DataMap url = new DataMap();
            url.put("nomeColuna", "URL");
            url.put("tipoColuna", "T_ALFALARGE");
            url.put("tamanhoColuna", 100);
        listaColunas.add(url);
		
		
		// A fresh list is returned on every call, so a caller that edits it does not change what
		// the next caller sees.
		return listaColunas;
	} 

	/**
	 * Retorna a descrição de uma chave, tratando-a para ser exibida ao usuário.
	 * Faz a busca no bundle de mensagens. Se a chave não estiver presente no bundle
	 * é retornada a mensagem padrão da chave ou, se não houver, o próprio nome da chave.
	 *
	 * @param chave - o nome da chave.
	 * @return a descrição da mensagem correspondente a chave.
	 */
	public String getErrorMessage (String chave) {
		// Each branch asks MensagemLyceum for the key and treats a reply equal to the key itself
		// as meaning the bundle has no entry, in which case the built-in Portuguese text is
		// returned. On a hit the lookup runs twice, once to test and once to return. A null chave
		// throws NullPointerException at this first equals, before any branch is chosen.
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Campo aluno não informado.";
		}
		// The size keys from here on, one per checked column, are raised by validarTamanhoCampos;
		// only aluno and divulg_autorizada also have a not-informed key, matching the two fields
		// validarNull requires.
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.projeto.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo projeto não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.resp_projeto.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo resp_projeto não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.ref_biblio_vol.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo ref_biblio_vol não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.ref_biblio_pags.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo ref_biblio_pags não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.palavras_chave.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo palavras_chave não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.campo.divulg_autorizada.nao.informado")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Campo divulg_autorizada não informado.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.divulg_autorizada.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo divulg_autorizada não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.exige_nao_divulga.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo exige_nao_divulga não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.exige_contrato.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo exige_contrato não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.outro.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo outro não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.justificativa.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo justificativa não permitido.";
		}
		// The resumo key pairs with the 5000-character check in validarTamanhoCampos.
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.resumo.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo resumo não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.vinc_empregaticio.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo vinc_empregaticio não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.expec_atuacao.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo expec_atuacao não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.tipo_empresa.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo tipo_empresa não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.area_igual.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo area_igual não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.numero_protocolo.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo numero_protocolo não permitido.";
		}
		if (chave.equals ("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.url.nao.permitido")) {
			if (!chave.equals (MensagemLyceum.get (chave))) {
				return MensagemLyceum.get (chave);
			}
			return "Tamanho do campo url não permitido.";
		}

		// These two keys are raised by validarPrimaryKey: nao.cadastrado when removing or altering
		// a key that is not stored, ja.cadastrado when inserting a key that already is.
		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.dadostrabconcl.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DadosTrabConcl não cadastrado.";
		}
		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.dadostrabconcl.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DadosTrabConcl já cadastrado.";
		}

		// Neither aluno key is written literally elsewhere in this file;
		// validarForeignKeyFkLyDadosTrabConclLyAluno builds it by inserting operacao.toString() in
		// lower case. The built key matches one of these branches only when that text reads
		// insercao or alteracao.
		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadostrabconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a DadosTrabConcl.";
		}
		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadostrabconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a DadosTrabConcl.";
		}

		// This pair is also reached through a built key, from
		// validarReferenceFkLyImagemTrabConclLyDadosTrabConcl, which inserts the lower-cased
		// operation name and queries only on removal.
		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.remocao.nao.permitida.existe.dadostrabconcl.associado.a.imagemtrabconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DadosTrabConcl associado a ImagemTrabConcl.";
		}

		if (chave.equals("lyceum.ly_dados_trab_concl.cadastro.alteracao.nao.permitida.existe.dadostrabconcl.associado.a.imagemtrabconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DadosTrabConcl associado a ImagemTrabConcl.";
		}

		// Any key not listed above comes back unchanged, including one built from an operation
		// name that matches no branch, so an exception built from it carries the raw key rather
		// than null.
		return chave;
	}

	/**
	 * Throws for the first required field that Validacoes.ehNullOuVazio flags, testing aluno
	 * before divulg_autorizada, so a row missing both reports aluno. No other field is required
	 * here. A null dadostrabconcl throws NullPointerException before any message is built.
	 */
	protected void validarNull(Ly_dados_trab_concl dadostrabconcl, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(dadostrabconcl.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(dadostrabconcl.getDivulg_autorizada())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.campo.divulg_autorizada.nao.informado"));
		}
	}

	/**
	 * Compares each field with its size from getDefinicaoColunas and throws at the first one that
	 * is too long, in column order. Text is measured with String.length, which counts UTF-16 code
	 * units. The three numeric fields are measured by the length of toString, which includes a
	 * minus sign: for ref_biblio_vol, -12 has 3 characters and passes, while -123 and 1000 have 4
	 * and fail. Null fields are skipped, and the two dates are not checked.
	 */
	protected void validarTamanhoCampos(Ly_dados_trab_concl dadostrabconcl) {
		// When reached through validarCampos, validarNull has already run on the same row; the
		// null guard still lets this method be called on its own.
		if ((dadostrabconcl.getAluno() != null) && (dadostrabconcl.getAluno().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((dadostrabconcl.getProjeto() != null) && (dadostrabconcl.getProjeto().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.projeto.nao.permitido"));
		}
		if ((dadostrabconcl.getResp_projeto() != null) && (dadostrabconcl.getResp_projeto().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.resp_projeto.nao.permitido"));
		}
		if ((dadostrabconcl.getRef_biblio_vol() != null) && (dadostrabconcl.getRef_biblio_vol().toString().length() > 3)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.ref_biblio_vol.nao.permitido"));
		}
		// ref_biblio_pags uses the same digit rule with 10: 9999999999 passes, 10000000000 has 11
		// characters and fails.
		if ((dadostrabconcl.getRef_biblio_pags() != null) && (dadostrabconcl.getRef_biblio_pags().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.ref_biblio_pags.nao.permitido"));
		}
		if ((dadostrabconcl.getPalavras_chave() != null) && (dadostrabconcl.getPalavras_chave().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.palavras_chave.nao.permitido"));
		}
		// Single-character flags: any text of length 0 or 1 passes this check, and nothing here
		// limits which character it is.
		if ((dadostrabconcl.getDivulg_autorizada() != null) && (dadostrabconcl.getDivulg_autorizada().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.divulg_autorizada.nao.permitido"));
		}
		if ((dadostrabconcl.getExige_nao_divulga() != null) && (dadostrabconcl.getExige_nao_divulga().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.exige_nao_divulga.nao.permitido"));
		}
		if ((dadostrabconcl.getExige_contrato() != null) && (dadostrabconcl.getExige_contrato().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.exige_contrato.nao.permitido"));
		}
		if ((dadostrabconcl.getOutro() != null) && (dadostrabconcl.getOutro().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.outro.nao.permitido"));
		}
		if ((dadostrabconcl.getJustificativa() != null) && (dadostrabconcl.getJustificativa().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.justificativa.nao.permitido"));
		}
		if ((dadostrabconcl.getResumo() != null) && (dadostrabconcl.getResumo().length() > 5000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.resumo.nao.permitido"));
		}
		if ((dadostrabconcl.getVinc_empregaticio() != null) && (dadostrabconcl.getVinc_empregaticio().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.vinc_empregaticio.nao.permitido"));
		}
		if ((dadostrabconcl.getExpec_atuacao() != null) && (dadostrabconcl.getExpec_atuacao().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.expec_atuacao.nao.permitido"));
		}
		if ((dadostrabconcl.getTipo_empresa() != null) && (dadostrabconcl.getTipo_empresa().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.tipo_empresa.nao.permitido"));
		}
		if ((dadostrabconcl.getArea_igual() != null) && (dadostrabconcl.getArea_igual().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.area_igual.nao.permitido"));
		}
		// numero_protocolo follows the same toString rule as the other numbers, so a negative
		// value loses one digit of room to its minus sign.
		if ((dadostrabconcl.getNumero_protocolo() != null) && (dadostrabconcl.getNumero_protocolo().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.numero_protocolo.nao.permitido"));
		}
		if ((dadostrabconcl.getUrl() != null) && (dadostrabconcl.getUrl().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.tamanho.campo.url.nao.permitido"));
		}
	}

	/**
	 * Picks which row to check from the operation. Insertion checks the new row and removal the
	 * old row. Alteration checks both, the new row first, so an error in the incoming data is
	 * reported before one in the stored row. Any other operation value passes with no check.
	 */
	@Override
	protected void validarCampos(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(dadostrabconclNova, false);
			validarTamanhoCampos(dadostrabconclNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal runs the same rules on the stored row, so a stored row that breaks a
			// required or size rule makes its own removal fail here.
			validarNull(dadostrabconclVelha, true);
			validarTamanhoCampos(dadostrabconclVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(dadostrabconclNova, true);
			validarTamanhoCampos(dadostrabconclNova);

			validarNull(dadostrabconclVelha, true);
			validarTamanhoCampos(dadostrabconclVelha);
		}
	}

	/**
	 * Looks keys up through getRepositorio().existePK. Removal fails when the old row has no key
	 * or its key is not stored. Alteration checks the new key only when it is non-null, and fails
	 * if that key is not stored. Insertion fails only when the new key is non-null and already
	 * stored, so a row whose getPK returns null passes without any query.
	 */
	@Override
	protected void validarPrimaryKey(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
		    // The || short-circuits, so a null key throws without touching the repository.
		    if (dadostrabconclVelha.getPK() == null || !getRepositorio().existePK(dadostrabconclVelha.getPK(), Ly_dados_trab_concl.class)) {
		        throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.dadostrabconcl.nao.cadastrado"));
		    }
		} else if (operacao == OperacaoDAO.ALTERACAO) {
		    // Unlike removal, a null new key during alteration skips the check entirely rather
		    // than failing.
		    if (dadostrabconclNova.getPK() != null && !getRepositorio().existePK(dadostrabconclNova.getPK(), Ly_dados_trab_concl.class)) {
		        throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.dadostrabconcl.nao.cadastrado"));
		    }
		} else if (operacao == OperacaoDAO.INSERCAO) {
		    if (dadostrabconclNova.getPK() != null && getRepositorio().existePK(dadostrabconclNova.getPK(), Ly_dados_trab_concl.class)) {
		        throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro.dadostrabconcl.ja.cadastrado"));
		    }
		}
	}

	/**
	 * Checks that the new row's aluno exists in LY_ALUNO, for insertion and alteration only;
	 * removal passes straight through. A null new aluno returns at once without a query, whatever
	 * the operation.
	 */
	protected void validarForeignKeyFkLyDadosTrabConclLyAluno(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (dadostrabconclNova.getAluno() == null) {
				return;
			}

			// For an alteration, the lookup below runs only when the new aluno differs from the old one.
			if (operacao == OperacaoDAO.ALTERACAO && dadostrabconclNova.getAluno().equals(dadostrabconclVelha.getAluno())) {
				return;
			}

			// SELECT DISTINCT 1 only signals whether a match exists. The value goes into the
			// params map under the name aluno, matching the :aluno placeholder. For example,
			// altering aluno from A1 to A2 runs this lookup for A2 and throws if LY_ALUNO has no
			// such row.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE "
            + " LY_ALUNO.ALUNO = :aluno ";

            Map<String, Object> params = new HashMap<>();
                params.put("aluno", dadostrabconclNova.getAluno());
			// query.toString() returns the same String, so the repository receives the SQL text
			// unchanged together with the params map.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds the operation's text in lower case; if operacao prints as
				// ALTERACAO the key becomes the alteracao ... nao.existe.aluno key that
				// getErrorMessage knows, otherwise the raw key is used as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.dadostrabconcl"));
			}
		}
	}

	/**
	 * The aluno check is the one foreign key checked in this file; it receives the same three
	 * arguments unchanged.
	 */
	@Override
	protected void validarForeignKey(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyDadosTrabConclLyAluno(dadostrabconclVelha, dadostrabconclNova, operacao);

	}

	/**
	 * Blocks removal while any LY_IMAGEM_TRAB_CONCL row has the same ALUNO as the old row, the
	 * link being by ALUNO alone. Insertion and alteration pass without a query. The test is the
	 * reverse of the aluno check: here finding a row is the failure.
	 */
	protected void validarReferenceFkLyImagemTrabConclLyDadosTrabConcl(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_IMAGEM_TRAB_CONCL WHERE "
            + " LY_IMAGEM_TRAB_CONCL.ALUNO = :aluno ";

            Map<String, Object> params = new HashMap<>();
                params.put("aluno", dadostrabconclVelha.getAluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// As in the aluno check, the message key is built from the lower-cased operation
				// name, which this method reaches only for removal.
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_trab_concl.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.dadostrabconcl.associado.a.imagemtrabconcl"));
			}
		}
	}

	/**
	 * Delegates to the single referencing-table check, on LY_IMAGEM_TRAB_CONCL, with the same
	 * arguments.
	 */
	@Override
	protected void validarReferencias(Ly_dados_trab_concl dadostrabconclVelha, Ly_dados_trab_concl dadostrabconclNova, OperacaoDAO operacao) {

		validarReferenceFkLyImagemTrabConclLyDadosTrabConcl(dadostrabconclVelha, dadostrabconclNova, operacao);

	}

						

		/**
		 * Calls a_APrI_LY_DADOS_TRAB_CONCL with 21 slots: slot 1 carries the error text back and
		 * slots 2 to 21 hold the row's columns in getDefinicaoColunas order. Every slot is also
		 * registered as OUT, so each acts as IN/OUT, and after the call the entity is overwritten
		 * from slots 2 to 21. Returns null when existeEP finds no such procedure; otherwise it
		 * returns slot 1's text, which may itself be null.
		 */
		@Override
		protected String executePrI(Ly_dados_trab_concl dadostrabconcl) {

			// When the procedure is missing the method returns before opening a statement; the
			// null return is how this method reports that case.
			if (!existeEP("a_APrI_LY_DADOS_TRAB_CONCL"))
				return null;

			// The connection comes from the repository and is not closed here; only the
			// CallableStatement is closed by the try-with-resources.
			Connection conn = getRepositorio().getConnection();

			String erro = "";
			// The 21 placeholders in the call escape must match slots 1 to 21 set and registered
			// below.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									// Slot 1 is sent as SQL NULL and holds no row data;
				 									// it is read back after execution as the error text.
				 									stmt.setString(1, null);
								stmt.setString(2, dadostrabconcl.getAluno());
								stmt.setString(3, dadostrabconcl.getProjeto());
								stmt.setString(4, dadostrabconcl.getResp_projeto());
								// Numbers are sent as BigDecimal built from the entity value, with
								// a null value sent as SQL NULL, matching the NUMERIC type
								// registered for the same slot below.
								stmt.setBigDecimal(5, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(6, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(7, dadostrabconcl.getPalavras_chave());
								stmt.setString(8, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(9, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(10, dadostrabconcl.getExige_contrato());
								stmt.setString(11, dadostrabconcl.getOutro());
								stmt.setString(12, dadostrabconcl.getJustificativa());
								stmt.setString(13, dadostrabconcl.getResumo());
								stmt.setString(14, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(15, dadostrabconcl.getExpec_atuacao());
								stmt.setString(16, dadostrabconcl.getTipo_empresa());
								stmt.setString(17, dadostrabconcl.getArea_igual());
								// The java.util.Date is turned into a java.sql.Timestamp through
								// its epoch milliseconds. A null date is sent as SQL NULL.
								stmt.setTimestamp(18, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(19, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(20, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(21, dadostrabconcl.getUrl());
							
						
				// Registering the same slots as OUT makes them IN/OUT. The SQL types mirror the
				// column types: VARCHAR for text, NUMERIC for the three numbers, CHAR for the
				// single-character flags and TIMESTAMP for the two dates.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
								stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(8,java.sql.Types.CHAR);
									stmt.registerOutParameter(9,java.sql.Types.CHAR);
									stmt.registerOutParameter(10,java.sql.Types.CHAR);
									stmt.registerOutParameter(11,java.sql.Types.CHAR);
									stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(17,java.sql.Types.CHAR);
									stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
								
						
				// The OUT values can be read only after execute returns; slot 1 becomes the error
				// text that this method returns.
				stmt.execute();
								erro = stmt.getString(1);
				
												// From here each field of the entity is overwritten
												// with what the procedure returned, so if the
												// procedure leaves a column empty, the caller's
												// object gets null for it.
												dadostrabconcl.setAluno(stmt.getString(2));
								dadostrabconcl.setProjeto(stmt.getString(3));
								dadostrabconcl.setResp_projeto(stmt.getString(4));
								// getObject is checked before the primitive JDBC getters, so an
								// empty ref_biblio_vol or ref_biblio_pags from the procedure
								// reaches the entity as null.
								dadostrabconcl.setRef_biblio_vol(stmt.getObject(5) == null ? null : stmt.getShort(5));
								dadostrabconcl.setRef_biblio_pags(stmt.getObject(6) == null ? null : stmt.getLong(6));
								dadostrabconcl.setPalavras_chave(stmt.getString(7));
								dadostrabconcl.setDivulg_autorizada(stmt.getString(8));
								dadostrabconcl.setExige_nao_divulga(stmt.getString(9));
								dadostrabconcl.setExige_contrato(stmt.getString(10));
								dadostrabconcl.setOutro(stmt.getString(11));
								dadostrabconcl.setJustificativa(stmt.getString(12));
								dadostrabconcl.setResumo(stmt.getString(13));
								dadostrabconcl.setVinc_empregaticio(stmt.getString(14));
								dadostrabconcl.setExpec_atuacao(stmt.getString(15));
								dadostrabconcl.setTipo_empresa(stmt.getString(16));
								dadostrabconcl.setArea_igual(stmt.getString(17));
								// The dates are registered as TIMESTAMP OUT parameters and read
								// back with getTimestamp, so the entity receives java.sql.Timestamp
								// values.
								dadostrabconcl.setData_entrega(stmt.getTimestamp(18));
								dadostrabconcl.setData_aceite(stmt.getTimestamp(19));
								// numero_protocolo gets the same getObject null test as the other
								// numbers; getLong alone returns 0 for SQL NULL, which would store
								// a zero instead of null.
								dadostrabconcl.setNumero_protocolo(stmt.getObject(20) == null ? null : stmt.getLong(20));
								dadostrabconcl.setUrl(stmt.getString(21));
							
				// The text may be null or empty when the procedure reports nothing; how a
				// non-empty text is handled is up to the caller.
				return erro;

			} catch (SQLException e){
                // Any SQLException is rethrown as TechneApplicationException built from
                // e.getMessage(); the SQLException itself is not passed along, so its error code
                // and SQL state go no further than this catch.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		
			
		/**
		 * Calls a_APoI_LY_DADOS_TRAB_CONCL with the same 21-slot layout as executePrI, but
		 * registers only slot 1 as OUT. The row values are therefore plain inputs and the entity
		 * is left unchanged. The return follows the same rule: null when the procedure is missing,
		 * otherwise slot 1's text.
		 */
		@Override
		protected String executePoI(Ly_dados_trab_concl dadostrabconcl) {

			if (!existeEP("a_APoI_LY_DADOS_TRAB_CONCL"))
				return null;

			Connection conn = getRepositorio().getConnection();

			String erro = "";
			// Same 21 placeholders as executePrI: the error slot plus the 20 columns.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									stmt.setString(1, null);
								stmt.setString(2, dadostrabconcl.getAluno());
								stmt.setString(3, dadostrabconcl.getProjeto());
								stmt.setString(4, dadostrabconcl.getResp_projeto());
								stmt.setBigDecimal(5, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(6, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(7, dadostrabconcl.getPalavras_chave());
								stmt.setString(8, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(9, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(10, dadostrabconcl.getExige_contrato());
								stmt.setString(11, dadostrabconcl.getOutro());
								stmt.setString(12, dadostrabconcl.getJustificativa());
								stmt.setString(13, dadostrabconcl.getResumo());
								stmt.setString(14, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(15, dadostrabconcl.getExpec_atuacao());
								stmt.setString(16, dadostrabconcl.getTipo_empresa());
								stmt.setString(17, dadostrabconcl.getArea_igual());
								stmt.setTimestamp(18, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(19, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(20, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(21, dadostrabconcl.getUrl());
							
						
				// Only the error slot is OUT here, so nothing after execute reads slots 2 to 21.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
								
				stmt.execute();
								erro = stmt.getString(1);
				return erro;

			} catch (SQLException e){
                // Failures are wrapped as in executePrI, keeping only the driver's message.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		
			
		/**
		 * Calls a_APrU_LY_DADOS_TRAB_CONCL with 41 slots: slot 1 is the error text, 2 to 21 hold
		 * the old row from dadostrabconclVelho, and 22 to 41 the new row from dadostrabconcl, each
		 * in getDefinicaoColunas order. Only slot 1 and the new-row slots are registered as OUT,
		 * so the procedure can change the new values while the old row object is never written.
		 * The parameters take the new row first and the old second, the reverse of the validation
		 * methods.
		 */
		@Override
		protected String executePrU(Ly_dados_trab_concl dadostrabconcl, Ly_dados_trab_concl dadostrabconclVelho) {

			if (!existeEP("a_APrU_LY_DADOS_TRAB_CONCL"))
				return null;

			Connection conn = getRepositorio().getConnection();

			String erro = "";
			// 41 placeholders: one error slot, then 20 columns for the old row and 20 for the new.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									stmt.setString(1, null);
									// For the column at position k, from 1 to 20, in
									// getDefinicaoColunas, the old value goes in slot k+1 and the
									// new value in slot k+21; ALUNO, the first, uses 2 and 22, and
									// URL, the twentieth, uses 21 and 41.
									stmt.setString(2, dadostrabconclVelho.getAluno());
									stmt.setString(3, dadostrabconclVelho.getProjeto());
									stmt.setString(4, dadostrabconclVelho.getResp_projeto());
									stmt.setBigDecimal(5, ( dadostrabconclVelho.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconclVelho.getRef_biblio_vol()) : null));
									stmt.setBigDecimal(6, ( dadostrabconclVelho.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconclVelho.getRef_biblio_pags()) : null));
									stmt.setString(7, dadostrabconclVelho.getPalavras_chave());
									stmt.setString(8, dadostrabconclVelho.getDivulg_autorizada());
									stmt.setString(9, dadostrabconclVelho.getExige_nao_divulga());
									stmt.setString(10, dadostrabconclVelho.getExige_contrato());
									stmt.setString(11, dadostrabconclVelho.getOutro());
									stmt.setString(12, dadostrabconclVelho.getJustificativa());
									stmt.setString(13, dadostrabconclVelho.getResumo());
									stmt.setString(14, dadostrabconclVelho.getVinc_empregaticio());
									stmt.setString(15, dadostrabconclVelho.getExpec_atuacao());
									stmt.setString(16, dadostrabconclVelho.getTipo_empresa());
									stmt.setString(17, dadostrabconclVelho.getArea_igual());
									stmt.setTimestamp(18, ( dadostrabconclVelho.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconclVelho.getData_entrega().getTime()) : null));
									stmt.setTimestamp(19, ( dadostrabconclVelho.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconclVelho.getData_aceite().getTime()) : null));
									stmt.setBigDecimal(20, ( dadostrabconclVelho.getNumero_protocolo() != null ? new BigDecimal(dadostrabconclVelho.getNumero_protocolo()) : null));
									stmt.setString(21, dadostrabconclVelho.getUrl());
									// The new row starts here at slot 22, exactly 20 slots after
									// its old counterpart.
									stmt.setString(22, dadostrabconcl.getAluno());
								stmt.setString(23, dadostrabconcl.getProjeto());
								stmt.setString(24, dadostrabconcl.getResp_projeto());
								stmt.setBigDecimal(25, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(26, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(27, dadostrabconcl.getPalavras_chave());
								stmt.setString(28, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(29, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(30, dadostrabconcl.getExige_contrato());
								stmt.setString(31, dadostrabconcl.getOutro());
								stmt.setString(32, dadostrabconcl.getJustificativa());
								stmt.setString(33, dadostrabconcl.getResumo());
								stmt.setString(34, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(35, dadostrabconcl.getExpec_atuacao());
								stmt.setString(36, dadostrabconcl.getTipo_empresa());
								stmt.setString(37, dadostrabconcl.getArea_igual());
								stmt.setTimestamp(38, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(39, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(40, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(41, dadostrabconcl.getUrl());
							
						
				// Slots 2 to 21 are not registered, so the old values are inputs only and nothing
				// is read back from them.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
										stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(25,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(26,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(28,java.sql.Types.CHAR);
									stmt.registerOutParameter(29,java.sql.Types.CHAR);
									stmt.registerOutParameter(30,java.sql.Types.CHAR);
									stmt.registerOutParameter(31,java.sql.Types.CHAR);
									stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(37,java.sql.Types.CHAR);
									stmt.registerOutParameter(38,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(39,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(40,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
								
						
				// After execution, slot 1 is read as the error text and slots 22 to 41 as the new
				// row's values.
				stmt.execute();
								erro = stmt.getString(1);
				
																// Copying starts at slot 22 and writes only into
																// dadostrabconcl, the new row.
																dadostrabconcl.setAluno(stmt.getString(22));
								dadostrabconcl.setProjeto(stmt.getString(23));
								dadostrabconcl.setResp_projeto(stmt.getString(24));
								// getObject is checked before the primitive getters, so the three
								// numeric fields of the new row come back null when the procedure
								// leaves them empty.
								dadostrabconcl.setRef_biblio_vol(stmt.getObject(25) == null ? null : stmt.getShort(25));
								dadostrabconcl.setRef_biblio_pags(stmt.getObject(26) == null ? null : stmt.getLong(26));
								dadostrabconcl.setPalavras_chave(stmt.getString(27));
								dadostrabconcl.setDivulg_autorizada(stmt.getString(28));
								dadostrabconcl.setExige_nao_divulga(stmt.getString(29));
								dadostrabconcl.setExige_contrato(stmt.getString(30));
								dadostrabconcl.setOutro(stmt.getString(31));
								dadostrabconcl.setJustificativa(stmt.getString(32));
								dadostrabconcl.setResumo(stmt.getString(33));
								dadostrabconcl.setVinc_empregaticio(stmt.getString(34));
								dadostrabconcl.setExpec_atuacao(stmt.getString(35));
								dadostrabconcl.setTipo_empresa(stmt.getString(36));
								dadostrabconcl.setArea_igual(stmt.getString(37));
								dadostrabconcl.setData_entrega(stmt.getTimestamp(38));
								dadostrabconcl.setData_aceite(stmt.getTimestamp(39));
								// Slot 40 is numero_protocolo of the new row; the getObject test
								// keeps SQL NULL from turning into 0.
								dadostrabconcl.setNumero_protocolo(stmt.getObject(40) == null ? null : stmt.getLong(40));
								dadostrabconcl.setUrl(stmt.getString(41));
							
				return erro;

			} catch (SQLException e){
                // Wrapped as in the other execute methods.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		
			
		/**
		 * Calls a_APoU_LY_DADOS_TRAB_CONCL with the 41-slot old/new layout of executePrU, but only
		 * slot 1 is OUT, so both rows are inputs only and neither entity is changed. Returns null
		 * when the procedure is missing, otherwise slot 1's text.
		 */
		@Override
		protected String executePoU(Ly_dados_trab_concl dadostrabconcl, Ly_dados_trab_concl dadostrabconclVelho) {

			if (!existeEP("a_APoU_LY_DADOS_TRAB_CONCL"))
				return null;

			Connection conn = getRepositorio().getConnection();

			String erro = "";
			// The old row fills slots 2 to 21 and the new row 22 to 41, as in executePrU.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									stmt.setString(1, null);
									stmt.setString(2, dadostrabconclVelho.getAluno());
									stmt.setString(3, dadostrabconclVelho.getProjeto());
									stmt.setString(4, dadostrabconclVelho.getResp_projeto());
									stmt.setBigDecimal(5, ( dadostrabconclVelho.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconclVelho.getRef_biblio_vol()) : null));
									stmt.setBigDecimal(6, ( dadostrabconclVelho.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconclVelho.getRef_biblio_pags()) : null));
									stmt.setString(7, dadostrabconclVelho.getPalavras_chave());
									stmt.setString(8, dadostrabconclVelho.getDivulg_autorizada());
									stmt.setString(9, dadostrabconclVelho.getExige_nao_divulga());
									stmt.setString(10, dadostrabconclVelho.getExige_contrato());
									stmt.setString(11, dadostrabconclVelho.getOutro());
									stmt.setString(12, dadostrabconclVelho.getJustificativa());
									stmt.setString(13, dadostrabconclVelho.getResumo());
									stmt.setString(14, dadostrabconclVelho.getVinc_empregaticio());
									stmt.setString(15, dadostrabconclVelho.getExpec_atuacao());
									stmt.setString(16, dadostrabconclVelho.getTipo_empresa());
									stmt.setString(17, dadostrabconclVelho.getArea_igual());
									stmt.setTimestamp(18, ( dadostrabconclVelho.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconclVelho.getData_entrega().getTime()) : null));
									stmt.setTimestamp(19, ( dadostrabconclVelho.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconclVelho.getData_aceite().getTime()) : null));
									stmt.setBigDecimal(20, ( dadostrabconclVelho.getNumero_protocolo() != null ? new BigDecimal(dadostrabconclVelho.getNumero_protocolo()) : null));
									stmt.setString(21, dadostrabconclVelho.getUrl());
									stmt.setString(22, dadostrabconcl.getAluno());
								stmt.setString(23, dadostrabconcl.getProjeto());
								stmt.setString(24, dadostrabconcl.getResp_projeto());
								stmt.setBigDecimal(25, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(26, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(27, dadostrabconcl.getPalavras_chave());
								stmt.setString(28, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(29, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(30, dadostrabconcl.getExige_contrato());
								stmt.setString(31, dadostrabconcl.getOutro());
								stmt.setString(32, dadostrabconcl.getJustificativa());
								stmt.setString(33, dadostrabconcl.getResumo());
								stmt.setString(34, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(35, dadostrabconcl.getExpec_atuacao());
								stmt.setString(36, dadostrabconcl.getTipo_empresa());
								stmt.setString(37, dadostrabconcl.getArea_igual());
								stmt.setTimestamp(38, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(39, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(40, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(41, dadostrabconcl.getUrl());
							
						
				// Registering only the error slot means the entities are not touched after the
				// call.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
								
				stmt.execute();
								erro = stmt.getString(1);
				return erro;

			} catch (SQLException e){
                // Wrapped as in the other execute methods.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		
			
		/**
		 * Calls a_APrD_LY_DADOS_TRAB_CONCL with the 21-slot layout of executePrI, given the row
		 * being removed. Every slot is IN/OUT and the entity is overwritten from slots 2 to 21
		 * after the call, so the caller's object reflects what the procedure returned. Returns
		 * null when the procedure is missing, otherwise slot 1's text.
		 */
		@Override
		protected String executePrD(Ly_dados_trab_concl dadostrabconcl) {

			if (!existeEP("a_APrD_LY_DADOS_TRAB_CONCL"))
				return null;

			Connection conn = getRepositorio().getConnection();

			String erro = "";
			// Same 21 placeholders as executePrI: the error slot plus the 20 columns.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									stmt.setString(1, null);
								stmt.setString(2, dadostrabconcl.getAluno());
								stmt.setString(3, dadostrabconcl.getProjeto());
								stmt.setString(4, dadostrabconcl.getResp_projeto());
								stmt.setBigDecimal(5, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(6, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(7, dadostrabconcl.getPalavras_chave());
								stmt.setString(8, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(9, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(10, dadostrabconcl.getExige_contrato());
								stmt.setString(11, dadostrabconcl.getOutro());
								stmt.setString(12, dadostrabconcl.getJustificativa());
								stmt.setString(13, dadostrabconcl.getResumo());
								stmt.setString(14, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(15, dadostrabconcl.getExpec_atuacao());
								stmt.setString(16, dadostrabconcl.getTipo_empresa());
								stmt.setString(17, dadostrabconcl.getArea_igual());
								stmt.setTimestamp(18, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(19, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(20, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(21, dadostrabconcl.getUrl());
							
						
				// All 21 slots are registered as OUT, with the same types as in executePrI.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
								stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(8,java.sql.Types.CHAR);
									stmt.registerOutParameter(9,java.sql.Types.CHAR);
									stmt.registerOutParameter(10,java.sql.Types.CHAR);
									stmt.registerOutParameter(11,java.sql.Types.CHAR);
									stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
									stmt.registerOutParameter(17,java.sql.Types.CHAR);
									stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);
									stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
									stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
								
						
				stmt.execute();
								erro = stmt.getString(1);
				
												// From here the removed row's entity takes whatever
												// the procedure left in slots 2 to 21.
												dadostrabconcl.setAluno(stmt.getString(2));
								dadostrabconcl.setProjeto(stmt.getString(3));
								dadostrabconcl.setResp_projeto(stmt.getString(4));
								// getObject is checked before the primitive getters, so the three
								// numeric fields come back null when the procedure leaves them
								// empty.
								dadostrabconcl.setRef_biblio_vol(stmt.getObject(5) == null ? null : stmt.getShort(5));
								dadostrabconcl.setRef_biblio_pags(stmt.getObject(6) == null ? null : stmt.getLong(6));
								dadostrabconcl.setPalavras_chave(stmt.getString(7));
								dadostrabconcl.setDivulg_autorizada(stmt.getString(8));
								dadostrabconcl.setExige_nao_divulga(stmt.getString(9));
								dadostrabconcl.setExige_contrato(stmt.getString(10));
								dadostrabconcl.setOutro(stmt.getString(11));
								dadostrabconcl.setJustificativa(stmt.getString(12));
								dadostrabconcl.setResumo(stmt.getString(13));
								dadostrabconcl.setVinc_empregaticio(stmt.getString(14));
								dadostrabconcl.setExpec_atuacao(stmt.getString(15));
								dadostrabconcl.setTipo_empresa(stmt.getString(16));
								dadostrabconcl.setArea_igual(stmt.getString(17));
								dadostrabconcl.setData_entrega(stmt.getTimestamp(18));
								dadostrabconcl.setData_aceite(stmt.getTimestamp(19));
								// numero_protocolo gets the getObject test, so SQL NULL stays null
								// rather than 0.
								dadostrabconcl.setNumero_protocolo(stmt.getObject(20) == null ? null : stmt.getLong(20));
								dadostrabconcl.setUrl(stmt.getString(21));
							
				return erro;

			} catch (SQLException e){
                // Wrapped as in the other execute methods.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		
			
		/**
		 * Calls a_APoD_LY_DADOS_TRAB_CONCL with the 21-slot layout, with only slot 1 registered as
		 * OUT. The removed row's values are therefore inputs only and the entity is not changed.
		 * Returns null when the procedure is missing, otherwise slot 1's text.
		 */
		@Override
		protected String executePoD(Ly_dados_trab_concl dadostrabconcl) {

			if (!existeEP("a_APoD_LY_DADOS_TRAB_CONCL"))
				return null;

			Connection conn = getRepositorio().getConnection();

			String erro = "";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				 									stmt.setString(1, null);
								stmt.setString(2, dadostrabconcl.getAluno());
								stmt.setString(3, dadostrabconcl.getProjeto());
								stmt.setString(4, dadostrabconcl.getResp_projeto());
								stmt.setBigDecimal(5, ( dadostrabconcl.getRef_biblio_vol() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_vol()) : null));
								stmt.setBigDecimal(6, ( dadostrabconcl.getRef_biblio_pags() != null ? new BigDecimal(dadostrabconcl.getRef_biblio_pags()) : null));
								stmt.setString(7, dadostrabconcl.getPalavras_chave());
								stmt.setString(8, dadostrabconcl.getDivulg_autorizada());
								stmt.setString(9, dadostrabconcl.getExige_nao_divulga());
								stmt.setString(10, dadostrabconcl.getExige_contrato());
								stmt.setString(11, dadostrabconcl.getOutro());
								stmt.setString(12, dadostrabconcl.getJustificativa());
								stmt.setString(13, dadostrabconcl.getResumo());
								stmt.setString(14, dadostrabconcl.getVinc_empregaticio());
								stmt.setString(15, dadostrabconcl.getExpec_atuacao());
								stmt.setString(16, dadostrabconcl.getTipo_empresa());
								stmt.setString(17, dadostrabconcl.getArea_igual());
								stmt.setTimestamp(18, ( dadostrabconcl.getData_entrega() != null ? new java.sql.Timestamp(dadostrabconcl.getData_entrega().getTime()) : null));
								stmt.setTimestamp(19, ( dadostrabconcl.getData_aceite() != null ? new java.sql.Timestamp(dadostrabconcl.getData_aceite().getTime()) : null));
								stmt.setBigDecimal(20, ( dadostrabconcl.getNumero_protocolo() != null ? new BigDecimal(dadostrabconcl.getNumero_protocolo()) : null));
								stmt.setString(21, dadostrabconcl.getUrl());
							
						
				// Only the error slot is read back after this call.
				stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
								
				stmt.execute();
								erro = stmt.getString(1);
				return erro;

			} catch (SQLException e){
                // Wrapped as in the other execute methods, keeping only the driver's message.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }

		}
		}
