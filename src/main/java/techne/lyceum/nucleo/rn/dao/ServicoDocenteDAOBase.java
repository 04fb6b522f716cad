/*
 * Supplies the LY_DOCENTE column list, error texts and checks that ServicoDAO reaches through the
 * overridden validation and execute hooks. The COLUNAS array is the one place that lists the
 * columns: getDefinicaoColunas turns it into DataMaps, getErrorMessage derives per-field messages
 * from it, and ep hands it to ChamadaEP. The validations cover required and oversized fields, key
 * existence, parent rows on insertion and change, and child rows on removal. Each check throws
 * LyceumException at its first failure. The Pr/Po hook pairs call the EP named after them only
 * when existeEP reports it.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_DOCENTE: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoDocenteDAOBase extends ServicoDAO<Ly_docente> {

	/**
	 * Every message key here starts with this text, and getErrorMessage builds default sentences
	 * only for keys under it; for example "lyceum.ly_docente.cadastro.docente.nao.cadastrado"
	 * gives "Docente não cadastrado.".
	 */
	private static final String PREFIXO = "lyceum.ly_docente.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"NUM_FUNC", "T_NUMFUNC", 15}, {"FACULDADE", "T_CODIGO", 20}, {"DEPTO", "T_CODIGO", 20}, {"ATIVO", "T_SIMNAO", 1},
		{"NOME_COMPL", "T_ALFALARGE", 100}, {"NOME_ABREV", "T_ALFAMEDIUM", 50}, {"ENDERECO", "T_ALFAMEDIUM", 50}, {"END_NUM", "T_ALFASMALL", 15},
		{"END_COMPL", "T_ALFAMEDIUM", 50}, {"BAIRRO", "T_ALFAMEDIUM", 50}, {"MUNICIPIO", "T_CODIGO", 20}, {"CEP", "T_CEP", 9},
		{"FONE", "T_TELEFONE", 30}, {"CPF", "T_CPF", 14}, {"RG_TIPO", "varchar", 15}, {"RG_NUM", "T_ALFASMALL", 15},
		{"RG_DTEXP", "datetime", 23}, {"RG_UF", "varchar", 2}, {"RG_EMISSOR", "varchar", 15}, {"ENDCOM", "T_ALFAMEDIUM", 50},
		{"ENDCOM_NUM", "T_ALFASMALL", 15}, {"ENDCOM_COMPL", "T_ALFAMEDIUM", 50}, {"ENDCOM_BAIRRO", "T_ALFAMEDIUM", 50}, {"ENDCOM_MUNICIPIO", "T_CODIGO", 20},
		{"ENDCOM_CEP", "varchar", 9}, {"FONE_COM", "T_TELEFONE", 30}, {"PERC_DEDIC_MENS", "T_NUMERO_PEQUENO", 3}, {"E_MAIL", "varchar", 100},
		{"MAILBOX", "T_ALFALARGE", 100}, {"TITULACAO", "T_ALFALARGE", 100}, {"ATUACAO_PROFIS", "T_ALFAEXTRALARGE", 2000}, {"OBS", "T_ALFAEXTRALARGE", 2000},
		{"CPROF_NUM", "T_ALFASMALL", 15}, {"CPROF_SERIE", "T_ALFASMALL", 15}, {"CPROF_DATAEXP", "T_DATA", 23}, {"CPROF_UF", "varchar", 2},
		{"HAB_TAC", "T_CODIGO", 20}, {"SENHA_DOL", "varchar", 40}, {"CELULAR", "T_TELEFONE", 30}, {"FAX_RES", "T_TELEFONE", 30},
		{"FAX_COM", "T_TELEFONE", 30}, {"NOME_EMPRESA", "T_ALFALARGE", 100}, {"E_MAIL_COM", "T_ALFALARGE", 100}, {"BANCO", "T_NUMERO_PEQUENO", 3},
		{"AGENCIA", "varchar", 7}, {"CONTA_BANCO", "T_ALFASMALL", 15}, {"TIPO_PESSOA", "varchar", 2}, {"RAZAO_SOCIAL", "T_ALFALARGE", 100},
		{"ENDEMP", "T_ALFAMEDIUM", 50}, {"ENDEMP_NUM", "T_ALFASMALL", 15}, {"ENDEMP_COMPL", "T_ALFAMEDIUM", 50}, {"ENDEMP_BAIRRO", "T_ALFAMEDIUM", 50},
		{"ENDEMP_MUNICIPIO", "T_CODIGO", 20}, {"ENDEMP_CEP", "varchar", 9}, {"FONE_EMP", "T_TELEFONE", 30}, {"FAX_EMP", "T_TELEFONE", 30},
		{"E_MAIL_EMP", "T_ALFALARGE", 100}, {"CGC_EMP", "varchar", 19}, {"DT_HABILIT_DOL", "T_DATA", 23}, {"CATEGORIA", "T_CODIGO", 20},
		{"RE", "T_ALFAMEDIUM", 50}, {"DT_ADMISSAO", "T_DATA", 23}, {"DT_NASC", "T_DATA", 23}, {"SEXO", "T_SEXO", 1},
		{"EST_CIVIL", "T_TELEFONE", 30}, {"DT_ULT_TITULO", "T_DATA", 23}, {"FECHAR_TURMA_INTERNET", "T_SIMNAO", 1}, {"PAIS_RES", "T_ALFAMEDIUM", 50},
		{"OBS_TEL_RES", "T_ALFALARGE", 100}, {"OBS_TEL_COM", "varchar", 4000}, {"URL_PARTICULAR", "T_ALFA500", 500}, {"URL_PROFISSIONAL", "T_ALFA500", 500},
		{"PISPASEP", "varchar", 11}, {"ENDCOM_PAIS", "T_ALFAMEDIUM", 50}, {"PESSOA", "T_NUMERO", 10}, {"CONTRATO_TRABALHO", "T_ALFAMEDIUM", 50},
		{"REGIME_TRABALHO", "T_ALFAMEDIUM", 50}, {"OUTRA_FACULDADE", "T_CODIGO", 20}, {"PRIMEIRO_NOME", "T_ALFAMEDIUM", 50}, {"NOME_MEIO", "T_ALFAMEDIUM", 50},
		{"SOBRENOME", "T_ALFAMEDIUM", 50}, {"COD_LATTES", "varchar", 1000}, {"WINUSUARIO", "T_ALFALARGE", 100}, {"DT_DEMISSAO", "T_DATA", 23},
		{"STAMP_ATUALIZACAO", "datetime", 23}, {"MATRICULA", "T_ALFALARGE", 100}, {"SENHA_ALTERADA", "T_SIMNAO", 1}, {"ANO_INGRESSO", "T_ANO", 4},
		{"TIPO_INGRESSO", "varchar", 40}, {"CONCURSO", "T_CODIGO", 20}, {"CANDIDATO", "T_CODIGO", 20}, {"CURSO_CONTRATO", "T_CODIGO", 20},
		{"TEMPO_EXP_PROFISSIONAL", "T_NUMERO_PEQUENO", 3}, {"TEMPO_EXP_MAGISTERIO", "T_NUMERO_PEQUENO", 3}, {"TEMPO_EXP_EAD", "T_NUMERO_PEQUENO", 3}, {"TEMPO_EXP_GESTAO", "T_NUMERO_PEQUENO", 3},
		{"TEMPO_EXP_EDU_BASICA", "T_NUMERO_PEQUENO", 3}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000}, {"NOME_SOCIAL", "T_ALFALARGE", 100},
	};

	/**
	 * Only the table name for the base class. The SQL below names LY_DOCENTE's parent and child
	 * tables literally.
	 */
	public String getTabela() {
		return "LY_DOCENTE";
	}

	/**
	 * Each call returns a new list with one DataMap per COLUNAS row, keeping table order.
	 * NUM_FUNC, for example, gives nomeColuna "NUM_FUNC", tipoColuna "T_NUMFUNC" and tamanhoColuna
	 * 15.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			definicao.put("tamanhoColuna", coluna[2]);
			listaColunas.add(definicao);
		}
		return listaColunas;
	}

	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	public String getErrorMessage(String chave) {
		// A text from MensagemLyceum wins. A result equal to the key is taken to mean no text is
		// registered, and in that case the key is looked up a second time. Passing null throws
		// NullPointerException at equals.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys under another prefix return unchanged. estrangeira and referencia rely on that to
		// detect a missing text and fall back to their own sentence.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// The primary-key messages are the only fixed texts. Foreign-key and reference keys
			// match nothing in this branch and come back as they were passed.
			if (resto.equals("docente.nao.cadastrado")) {
				return "Docente não cadastrado.";
			}
			if (resto.equals("docente.ja.cadastrado")) {
				return "Docente já cadastrado.";
			}
			// Walks COLUNAS and lower-cases each name, so "campo.rg_num.nao.informado" matches
			// RG_NUM and yields "Campo rg_num não informado.". The loop returns at the first
			// match. A field name with no COLUNAS row falls through to return the key unchanged.
			for (Object[] coluna : COLUNAS) {
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		return chave;
	}

	/**
	 * Ten columns are required, checked in this order, and the first one flagged throws. faculdade
	 * and depto are not required here, so either may be null, and estrangeira then skips the Depto
	 * check.
	 */
	protected void validarNull(Ly_docente entidade, boolean validaIdentity) {
		// num_func is passed as an Object, so whatever type getNum_func returns goes to
		// Validacoes.ehNullOuVazio as it is.
		obrigatorio(entidade.getNum_func(), "num_func");
		obrigatorio(entidade.getNome_compl(), "nome_compl");
		obrigatorio(entidade.getEndereco(), "endereco");
		obrigatorio(entidade.getEnd_num(), "end_num");
		obrigatorio(entidade.getMunicipio(), "municipio");
		obrigatorio(entidade.getCep(), "cep");
		obrigatorio(entidade.getRg_tipo(), "rg_tipo");
		obrigatorio(entidade.getRg_num(), "rg_num");
		obrigatorio(entidade.getRg_emissor(), "rg_emissor");
		obrigatorio(entidade.getFechar_turma_internet(), "fechar_turma_internet");
	}

	/**
	 * Every condition is false for null, so absent optional values never fail. Text columns
	 * compare length() with the COLUNAS size, and the first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_docente entidade) {
		// num_func is measured through toString(), so the limit of 15 counts characters of its
		// text form, not digits of a stored number.
		excede(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15, "num_func");
		excede(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20, "faculdade");
		excede(entidade.getDepto() != null && entidade.getDepto().length() > 20, "depto");
		excede(entidade.getAtivo() != null && entidade.getAtivo().length() > 1, "ativo");
		excede(entidade.getNome_compl() != null && entidade.getNome_compl().length() > 100, "nome_compl");
		excede(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50, "nome_abrev");
		excede(entidade.getEndereco() != null && entidade.getEndereco().length() > 50, "endereco");
		excede(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15, "end_num");
		excede(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50, "end_compl");
		excede(entidade.getBairro() != null && entidade.getBairro().length() > 50, "bairro");
		excede(entidade.getMunicipio() != null && entidade.getMunicipio().length() > 20, "municipio");
		excede(entidade.getCep() != null && entidade.getCep().length() > 9, "cep");
		excede(entidade.getFone() != null && entidade.getFone().length() > 30, "fone");
		excede(entidade.getCpf() != null && entidade.getCpf().length() > 14, "cpf");
		excede(entidade.getRg_tipo() != null && entidade.getRg_tipo().length() > 15, "rg_tipo");
		excede(entidade.getRg_num() != null && entidade.getRg_num().length() > 15, "rg_num");
		excede(entidade.getRg_uf() != null && entidade.getRg_uf().length() > 2, "rg_uf");
		excede(entidade.getRg_emissor() != null && entidade.getRg_emissor().length() > 15, "rg_emissor");
		excede(entidade.getEndcom() != null && entidade.getEndcom().length() > 50, "endcom");
		excede(entidade.getEndcom_num() != null && entidade.getEndcom_num().length() > 15, "endcom_num");
		excede(entidade.getEndcom_compl() != null && entidade.getEndcom_compl().length() > 50, "endcom_compl");
		excede(entidade.getEndcom_bairro() != null && entidade.getEndcom_bairro().length() > 50, "endcom_bairro");
		excede(entidade.getEndcom_municipio() != null && entidade.getEndcom_municipio().length() > 20, "endcom_municipio");
		excede(entidade.getEndcom_cep() != null && entidade.getEndcom_cep().length() > 9, "endcom_cep");
		excede(entidade.getFone_com() != null && entidade.getFone_com().length() > 30, "fone_com");
		// Limit 3 on the text form: 100 passes and 1000 fails. Any sign in the text also counts
		// toward the three characters.
		excede(entidade.getPerc_dedic_mens() != null && entidade.getPerc_dedic_mens().toString().length() > 3, "perc_dedic_mens");
		excede(entidade.getE_mail() != null && entidade.getE_mail().length() > 100, "e_mail");
		excede(entidade.getMailbox() != null && entidade.getMailbox().length() > 100, "mailbox");
		excede(entidade.getTitulacao() != null && entidade.getTitulacao().length() > 100, "titulacao");
		excede(entidade.getAtuacao_profis() != null && entidade.getAtuacao_profis().length() > 2000, "atuacao_profis");
		excede(entidade.getObs() != null && entidade.getObs().length() > 2000, "obs");
		excede(entidade.getCprof_num() != null && entidade.getCprof_num().length() > 15, "cprof_num");
		excede(entidade.getCprof_serie() != null && entidade.getCprof_serie().length() > 15, "cprof_serie");
		excede(entidade.getCprof_uf() != null && entidade.getCprof_uf().length() > 2, "cprof_uf");
		excede(entidade.getHab_tac() != null && entidade.getHab_tac().length() > 20, "hab_tac");
		excede(entidade.getSenha_dol() != null && entidade.getSenha_dol().length() > 40, "senha_dol");
		excede(entidade.getCelular() != null && entidade.getCelular().length() > 30, "celular");
		excede(entidade.getFax_res() != null && entidade.getFax_res().length() > 30, "fax_res");
		excede(entidade.getFax_com() != null && entidade.getFax_com().length() > 30, "fax_com");
		excede(entidade.getNome_empresa() != null && entidade.getNome_empresa().length() > 100, "nome_empresa");
		excede(entidade.getE_mail_com() != null && entidade.getE_mail_com().length() > 100, "e_mail_com");
		// banco uses the same text-length rule with limit 3, so 999 passes and 1000 fails.
		excede(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3, "banco");
		excede(entidade.getAgencia() != null && entidade.getAgencia().length() > 7, "agencia");
		excede(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15, "conta_banco");
		excede(entidade.getTipo_pessoa() != null && entidade.getTipo_pessoa().length() > 2, "tipo_pessoa");
		excede(entidade.getRazao_social() != null && entidade.getRazao_social().length() > 100, "razao_social");
		excede(entidade.getEndemp() != null && entidade.getEndemp().length() > 50, "endemp");
		excede(entidade.getEndemp_num() != null && entidade.getEndemp_num().length() > 15, "endemp_num");
		excede(entidade.getEndemp_compl() != null && entidade.getEndemp_compl().length() > 50, "endemp_compl");
		excede(entidade.getEndemp_bairro() != null && entidade.getEndemp_bairro().length() > 50, "endemp_bairro");
		excede(entidade.getEndemp_municipio() != null && entidade.getEndemp_municipio().length() > 20, "endemp_municipio");
		excede(entidade.getEndemp_cep() != null && entidade.getEndemp_cep().length() > 9, "endemp_cep");
		excede(entidade.getFone_emp() != null && entidade.getFone_emp().length() > 30, "fone_emp");
		excede(entidade.getFax_emp() != null && entidade.getFax_emp().length() > 30, "fax_emp");
		excede(entidade.getE_mail_emp() != null && entidade.getE_mail_emp().length() > 100, "e_mail_emp");
		excede(entidade.getCgc_emp() != null && entidade.getCgc_emp().length() > 19, "cgc_emp");
		excede(entidade.getCategoria() != null && entidade.getCategoria().length() > 20, "categoria");
		excede(entidade.getRe() != null && entidade.getRe().length() > 50, "re");
		excede(entidade.getSexo() != null && entidade.getSexo().length() > 1, "sexo");
		excede(entidade.getEst_civil() != null && entidade.getEst_civil().length() > 30, "est_civil");
		excede(entidade.getFechar_turma_internet() != null && entidade.getFechar_turma_internet().length() > 1, "fechar_turma_internet");
		excede(entidade.getPais_res() != null && entidade.getPais_res().length() > 50, "pais_res");
		excede(entidade.getObs_tel_res() != null && entidade.getObs_tel_res().length() > 100, "obs_tel_res");
		excede(entidade.getObs_tel_com() != null && entidade.getObs_tel_com().length() > 4000, "obs_tel_com");
		excede(entidade.getUrl_particular() != null && entidade.getUrl_particular().length() > 500, "url_particular");
		excede(entidade.getUrl_profissional() != null && entidade.getUrl_profissional().length() > 500, "url_profissional");
		excede(entidade.getPispasep() != null && entidade.getPispasep().length() > 11, "pispasep");
		excede(entidade.getEndcom_pais() != null && entidade.getEndcom_pais().length() > 50, "endcom_pais");
		// pessoa is limited to ten characters of text, so 9999999999 passes and 10000000000 fails.
		// The same value is later the parameter of the Pessoa parent check.
		excede(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10, "pessoa");
		excede(entidade.getContrato_trabalho() != null && entidade.getContrato_trabalho().length() > 50, "contrato_trabalho");
		excede(entidade.getRegime_trabalho() != null && entidade.getRegime_trabalho().length() > 50, "regime_trabalho");
		excede(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20, "outra_faculdade");
		excede(entidade.getPrimeiro_nome() != null && entidade.getPrimeiro_nome().length() > 50, "primeiro_nome");
		excede(entidade.getNome_meio() != null && entidade.getNome_meio().length() > 50, "nome_meio");
		excede(entidade.getSobrenome() != null && entidade.getSobrenome().length() > 50, "sobrenome");
		excede(entidade.getCod_lattes() != null && entidade.getCod_lattes().length() > 1000, "cod_lattes");
		excede(entidade.getWinusuario() != null && entidade.getWinusuario().length() > 100, "winusuario");
		excede(entidade.getMatricula() != null && entidade.getMatricula().length() > 100, "matricula");
		excede(entidade.getSenha_alterada() != null && entidade.getSenha_alterada().length() > 1, "senha_alterada");
		// Four characters of text for ano_ingresso: 9999 passes, 10000 fails.
		excede(entidade.getAno_ingresso() != null && entidade.getAno_ingresso().toString().length() > 4, "ano_ingresso");
		excede(entidade.getTipo_ingresso() != null && entidade.getTipo_ingresso().length() > 40, "tipo_ingresso");
		excede(entidade.getConcurso() != null && entidade.getConcurso().length() > 20, "concurso");
		excede(entidade.getCandidato() != null && entidade.getCandidato().length() > 20, "candidato");
		excede(entidade.getCurso_contrato() != null && entidade.getCurso_contrato().length() > 20, "curso_contrato");
		// The five tempo_exp columns share the three-character limit, so each accepts at most 999.
		excede(entidade.getTempo_exp_profissional() != null && entidade.getTempo_exp_profissional().toString().length() > 3, "tempo_exp_profissional");
		excede(entidade.getTempo_exp_magisterio() != null && entidade.getTempo_exp_magisterio().toString().length() > 3, "tempo_exp_magisterio");
		excede(entidade.getTempo_exp_ead() != null && entidade.getTempo_exp_ead().toString().length() > 3, "tempo_exp_ead");
		excede(entidade.getTempo_exp_gestao() != null && entidade.getTempo_exp_gestao().toString().length() > 3, "tempo_exp_gestao");
		excede(entidade.getTempo_exp_edu_basica() != null && entidade.getTempo_exp_edu_basica().toString().length() > 3, "tempo_exp_edu_basica");
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
		excede(entidade.getNome_social() != null && entidade.getNome_social().length() > 100, "nome_social");
	}

	/**
	 * Builds the campo.<name>.nao.informado key from the name given. That name has to be the
	 * lower-case COLUNAS name for getErrorMessage to produce a sentence instead of the raw key.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives a condition the caller already computed and, when it is true, throws with the
	 * tamanho.campo.<name>.nao.permitido message.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Insertion validates the new entity and removal the old one. A change validates the new
	 * entity and then the old one, so a fault in the new values is the one reported. Other
	 * operation values skip field checks entirely.
	 */
	@Override
	protected void validarCampos(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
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

	/**
	 * Removal rejects a null key as well as one that is not stored. A change and an insertion only
	 * query when the new key is non-null, so a null key passes both.
	 */
	@Override
	protected void validarPrimaryKey(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "docente.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "docente.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_docente.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "docente.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only insertion and change check parents. The old-value slots are filled only on a change,
	 * and estrangeira never treats an insertion as unchanged, so the nulls it gets on insertion
	 * are not compared.
	 */
	@Override
	protected void validarForeignKey(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// A null categoria skips the check. On a change an unchanged categoria is not queried
		// again.
		estrangeira(operacao, "CategoriaDocente", " SELECT DISTINCT 1 FROM LY_CATEGORIA_DOCENTE WHERE  LY_CATEGORIA_DOCENTE.CATEGORIA = :categoria ", "categoria", entidadeNova.getCategoria(), alteracao ? entidadeVelha.getCategoria() : null);
		// depto and faculdade are one composite check. Parameter order does not matter because
		// both are bound by name into a HashMap. A null in either new value skips the check, and
		// on a change it runs when either value differs.
		estrangeira(operacao, "Depto", " SELECT DISTINCT 1 FROM LY_DEPTO WHERE  LY_DEPTO.DEPTO = :depto   AND  LY_DEPTO.FACULDADE = :faculdade ", "depto", entidadeNova.getDepto(), alteracao ? entidadeVelha.getDepto() : null, "faculdade", entidadeNova.getFaculdade(), alteracao ? entidadeVelha.getFaculdade() : null);
		// The parent column is LY_INSTITUICAO.OUTRA_FACULDADE, bound from the outra_faculdade
		// field.
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ", "outra_faculdade", entidadeNova.getOutra_faculdade(), alteracao ? entidadeVelha.getOutra_faculdade() : null);
		// pessoa is bound as whatever object getPessoa returns and compared with equals against
		// the old value on a change.
		estrangeira(operacao, "Pessoa", " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeNova.getPessoa(), alteracao ? entidadeVelha.getPessoa() : null);
	}

	/**
	 * Only removal is checked, always using the old entity's num_func. The child checks run in the
	 * order listed, and the first table that still holds the value throws, so the tables after it
	 * are not queried.
	 */
	@Override
	protected void validarReferencias(Ly_docente entidadeVelha, Ly_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// LY_AGENDA is checked twice, on NUM_FUNC and on NUM_FUNC_SUBST, and a hit on either
		// column gives the same agenda message key.
		referencia("Agenda", " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Agenda", " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.NUM_FUNC_SUBST = :num_func ", "num_func", entidadeVelha.getNum_func());
		// Several child tables name the link column differently, here ENTREVISTADOR and below
		// DOCENTE or NUMFUNC, but every query binds the same num_func parameter.
		referencia("AgendamentoProvaCandidato", " SELECT DISTINCT 1 FROM LY_AGENDAMENTO_PROVA_CANDIDATO WHERE  LY_AGENDAMENTO_PROVA_CANDIDATO.ENTREVISTADOR = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("AreaDocente", " SELECT DISTINCT 1 FROM LY_AREA_DOCENTE WHERE  LY_AREA_DOCENTE.DOCENTE = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("AulaDocente", " SELECT DISTINCT 1 FROM LY_AULA_DOCENTE WHERE  LY_AULA_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("AuxPublicacoesTurma", " SELECT DISTINCT 1 FROM LY_AUX_PUBLICACOES_TURMA WHERE  LY_AUX_PUBLICACOES_TURMA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Avaliado", " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.DOCENTE = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Avaliador", " SELECT DISTINCT 1 FROM LY_AVALIADOR WHERE  LY_AVALIADOR.DOCENTE = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("AvisosDol", " SELECT DISTINCT 1 FROM LY_AVISOS_DOL WHERE  LY_AVISOS_DOL.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("BancaDefesa", " SELECT DISTINCT 1 FROM LY_BANCA_DEFESA WHERE  LY_BANCA_DEFESA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("BancaQualificacao", " SELECT DISTINCT 1 FROM LY_BANCA_QUALIFICACAO WHERE  LY_BANCA_QUALIFICACAO.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("CoordTurmaGraduacao", " SELECT DISTINCT 1 FROM LY_COORD_TURMA_GRADUACAO WHERE  LY_COORD_TURMA_GRADUACAO.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Coordenacao", " SELECT DISTINCT 1 FROM LY_COORDENACAO WHERE  LY_COORDENACAO.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("CurriculoDocente", " SELECT DISTINCT 1 FROM LY_CURRICULO_DOCENTE WHERE  LY_CURRICULO_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocDocente", " SELECT DISTINCT 1 FROM LY_DOC_DOCENTE WHERE  LY_DOC_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenDispImgRemov", " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_IMG_REMOV WHERE  LY_DOCEN_DISP_IMG_REMOV.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteAtividadesHorarios", " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE  LY_DOCENTE_ATIVIDADES_HORARIOS.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteAutor", " SELECT DISTINCT 1 FROM LY_DOCENTE_AUTOR WHERE  LY_DOCENTE_AUTOR.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteDisponImg", " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_IMG WHERE  LY_DOCENTE_DISPON_IMG.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteDocs", " SELECT DISTINCT 1 FROM LY_DOCENTE_DOCS WHERE  LY_DOCENTE_DOCS.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteReposicaoAula", " SELECT DISTINCT 1 FROM LY_DOCENTE_REPOSICAO_AULA WHERE  LY_DOCENTE_REPOSICAO_AULA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocenteUnidade", " SELECT DISTINCT 1 FROM LY_DOCENTE_UNIDADE WHERE  LY_DOCENTE_UNIDADE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("DocentesConsClasse", " SELECT DISTINCT 1 FROM LY_DOCENTES_CONS_CLASSE WHERE  LY_DOCENTES_CONS_CLASSE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("EmailLoteDest", " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("EntregaDiario", " SELECT DISTINCT 1 FROM LY_ENTREGA_DIARIO WHERE  LY_ENTREGA_DIARIO.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("EntrevistaCandidato", " SELECT DISTINCT 1 FROM LY_ENTREVISTA_CANDIDATO WHERE  LY_ENTREVISTA_CANDIDATO.ENTREVISTADOR = :num_func ", "num_func", entidadeVelha.getNum_func());
		// LY_ESTAGIO is checked on NUM_FUNC and again on NUM_FUNC2, and both hits share the
		// estagio message key.
		referencia("Estagio", " SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE  LY_ESTAGIO.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Estagio", " SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE  LY_ESTAGIO.NUM_FUNC2 = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("EventoRelac", " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("FotoDocente", " SELECT DISTINCT 1 FROM LY_FOTO_DOCENTE WHERE  LY_FOTO_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Freq", " SELECT DISTINCT 1 FROM LY_FREQ WHERE  LY_FREQ.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("FreqDisciplina", " SELECT DISTINCT 1 FROM LY_FREQ_DISCIPLINA WHERE  LY_FREQ_DISCIPLINA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("GradeFreq", " SELECT DISTINCT 1 FROM LY_GRADE_FREQ WHERE  LY_GRADE_FREQ.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("GradeProva", " SELECT DISTINCT 1 FROM LY_GRADE_PROVA WHERE  LY_GRADE_PROVA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("GradeSerie", " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("HabilitDisciplina", " SELECT DISTINCT 1 FROM LY_HABILIT_DISCIPLINA WHERE  LY_HABILIT_DISCIPLINA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Habilitacoes", " SELECT DISTINCT 1 FROM LY_HABILITACOES WHERE  LY_HABILITACOES.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Histmatricula", " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE  LY_HISTMATRICULA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("HistoricoDocente", " SELECT DISTINCT 1 FROM LY_HISTORICO_DOCENTE WHERE  LY_HISTORICO_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("LicencaDocente", " SELECT DISTINCT 1 FROM LY_LICENCA_DOCENTE WHERE  LY_LICENCA_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Orientadores", " SELECT DISTINCT 1 FROM LY_ORIENTADORES WHERE  LY_ORIENTADORES.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("Prova", " SELECT DISTINCT 1 FROM LY_PROVA WHERE  LY_PROVA.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("SolicitacaoServ", " SELECT DISTINCT 1 FROM LY_SOLICITACAO_SERV WHERE  LY_SOLICITACAO_SERV.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("TurmaDocenteCred", " SELECT DISTINCT 1 FROM LY_TURMA_DOCENTE_CRED WHERE  LY_TURMA_DOCENTE_CRED.NUMFUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("TurmaDocente", " SELECT DISTINCT 1 FROM LY_TURMA_DOCENTE WHERE  LY_TURMA_DOCENTE.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("VinculoDocenteAtividades", " SELECT DISTINCT 1 FROM LY_VINCULO_DOCENTE_ATIVIDADES WHERE  LY_VINCULO_DOCENTE_ATIVIDADES.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
		referencia("VinculoDocenteAtividades", " SELECT DISTINCT 1 FROM LY_VINCULO_DOCENTE_ATIVIDADES WHERE  LY_VINCULO_DOCENTE_ATIVIDADES.NUM_FUNC = :num_func ", "num_func", entidadeVelha.getNum_func());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// Values arrive in triples of name, new value and old value, so the argument count must be
		// a multiple of three. A null new value returns before any query. A null old value fails
		// equals and counts as a change. For a change where only depto differs, inalterado turns
		// false, both depto and faculdade are bound, and a matching LY_DEPTO row must exist.
		Map<String, Object> params = new HashMap<String, Object>();
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// With "insercao" and Pessoa the key is
			// lyceum.ly_docente.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.docente.
			// getErrorMessage returns such a key unchanged when MensagemLyceum has no text for it,
			// and that equality selects the built-in sentence, which says Inserção only for
			// "insercao" and Alteração for any other operation text.
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.docente";
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Docente.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.docente.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Docente associado a " + filha + ".");
		}
	}

	/**
	 * The insertion hooks give ep a null old entity and the entity in the nova slot. The pre hook
	 * passes saida true and the post hook passes false.
	 */
	@Override
	protected String executePrI(Ly_docente entidade) {
		return ep("a_APrI_LY_DOCENTE", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_docente entidade) {
		return ep("a_APoI_LY_DOCENTE", null, entidade, false);
	}

	/**
	 * The hook's signature lists the new entity first, but ep expects the old one first, so the
	 * arguments are passed in reverse order.
	 */
	@Override
	protected String executePrU(Ly_docente entidadeNova, Ly_docente entidadeVelha) {
		return ep("a_APrU_LY_DOCENTE", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_docente entidadeNova, Ly_docente entidadeVelha) {
		return ep("a_APoU_LY_DOCENTE", entidadeVelha, entidadeNova, false);
	}

	/**
	 * Removal puts its only entity in the nova slot, as insertion does, and passes no old entity.
	 */
	@Override
	protected String executePrD(Ly_docente entidade) {
		return ep("a_APrD_LY_DOCENTE", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_docente entidade) {
		return ep("a_APoD_LY_DOCENTE", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_docente velha, Ly_docente nova, boolean saida) {
		// Asks existeEP before calling, so a name it rejects yields null with no ChamadaEP call.
		// Otherwise ChamadaEP.executar gets the repository, this class's COLUNAS, both entity
		// slots and the saida flag, and its result is returned.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
