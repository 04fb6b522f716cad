/*
 * Supplies the persistence layer with the LY_PESSOA table name, its column list and the checks run
 * around each insert, update and delete of a Ly_pessoa row. COLUNAS is shared by
 * getDefinicaoColunas, by the default-message scan in getErrorMessage and by every EP call in ep.
 * validarCampos routes to validarNull and validarTamanhoCampos, which stop at the first bad field
 * by throwing LyceumException. On delete, validarPrimaryKey checks that the key exists, and
 * validarReferencias runs one SQL existence query per child table through referencia, refusing
 * removal while any child row still points at the person. The six execute hooks call the
 * configured EP before and after each operation.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_PESSOA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoPessoaDAOBase extends ServicoDAO<Ly_pessoa> {

	/**
	 * Root of every message key in this class, including the remocao.nao.permitida keys built in
	 * referencia. getErrorMessage strips exactly this text before matching its defaults.
	 */
	private static final String PREFIXO = "lyceum.ly_pessoa.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"PESSOA", "T_NUMERO", 10}, {"HAB_TAC", "T_CODIGO", 20}, {"NOME_COMPL", "T_ALFALARGE", 100}, {"NOME_ABREV", "T_ALFAMEDIUM", 50},
		{"DT_NASC", "T_DATA", 23}, {"MUNICIPIO_NASC", "T_CODIGO", 20}, {"PAIS_NASC", "T_ALFAMEDIUM", 50}, {"NACIONALIDADE", "T_ALFAMEDIUM", 50},
		{"NOME_PAI", "T_ALFALARGE", 100}, {"NOME_MAE", "T_ALFALARGE", 100}, {"SEXO", "T_SEXO", 1}, {"EST_CIVIL", "T_TELEFONE", 30},
		{"END_CORRETO", "T_SIMNAO", 1}, {"ENDERECO", "T_ALFAMEDIUM", 50}, {"END_NUM", "T_ALFASMALL", 15}, {"END_COMPL", "T_ALFAMEDIUM", 50},
		{"BAIRRO", "T_ALFAMEDIUM", 50}, {"END_MUNICIPIO", "T_CODIGO", 20}, {"CEP", "T_CEP", 9}, {"FONE", "T_TELEFONE", 30},
		{"PROFISSAO", "T_ALFAMEDIUM", 50}, {"NOME_EMPRESA", "T_ALFAMEDIUM", 50}, {"CARGO", "T_ALFAMEDIUM", 50}, {"ENDCOM", "T_ALFAMEDIUM", 50},
		{"ENDCOM_NUM", "T_ALFASMALL", 15}, {"ENDCOM_COMPL", "T_ALFAMEDIUM", 50}, {"ENDCOM_BAIRRO", "T_ALFAMEDIUM", 50}, {"ENDCOM_MUNICIPIO", "T_CODIGO", 20},
		{"ENDCOM_CEP", "varchar", 9}, {"FONE_COM", "T_TELEFONE", 30}, {"FAX", "T_TELEFONE", 30}, {"RG_NUM", "T_CODIGO", 20},
		{"RG_TIPO", "varchar", 15}, {"RG_EMISSOR", "varchar", 15}, {"RG_UF", "varchar", 2}, {"RG_DTEXP", "datetime", 23},
		{"CPF", "T_CPF", 14}, {"ALIST_NUM", "varchar", 17}, {"ALIST_SERIE", "T_ALFASMALL", 15}, {"ALIST_RM", "T_ALFASMALL", 15},
		{"ALIST_CSM", "T_ALFASMALL", 15}, {"ALIST_DTEXP", "T_DATA", 23}, {"CR_NUM", "varchar", 17}, {"CR_CAT", "T_ALFASMALL", 15},
		{"CR_SERIE", "T_ALFASMALL", 15}, {"CR_RM", "T_ALFASMALL", 15}, {"CR_CSM", "T_ALFASMALL", 15}, {"CR_DTEXP", "T_DATA", 23},
		{"TELEITOR_NUM", "T_ALFASMALL", 15}, {"TELEITOR_ZONA", "T_ALFASMALL", 15}, {"TELEITOR_SECAO", "T_ALFASMALL", 15}, {"TELEITOR_DTEXP", "T_DATA", 23},
		{"CPROF_NUM", "T_ALFASMALL", 15}, {"CPROF_SERIE", "T_ALFASMALL", 15}, {"CPROF_UF", "varchar", 2}, {"CPROF_DTEXP", "T_DATA", 23},
		{"E_MAIL", "varchar", 100}, {"MAILBOX", "T_ALFALARGE", 100}, {"HAB_TAC_DATA", "T_DATA", 23}, {"OBS", "varchar", 4000},
		{"SENHA_TAC", "varchar", 40}, {"DT_FALECIMENTO", "T_DATA", 23}, {"RESP_NOME_COMPL", "T_ALFALARGE", 100}, {"RESP_MUNICIPIO_NASC", "T_CODIGO", 20},
		{"RESP_NACIONALIDADE", "T_ALFASMALL", 15}, {"RESP_SEXO", "T_SIMNAO", 1}, {"RESP_EST_CIVIL", "T_TELEFONE", 30}, {"RESP_ENDERECO", "T_ALFAMEDIUM", 50},
		{"RESP_END_NUM", "T_ALFASMALL", 15}, {"RESP_END_COMPL", "T_ALFAMEDIUM", 50}, {"RESP_BAIRRO", "T_ALFAMEDIUM", 50}, {"RESP_END_MUNICIPIO", "T_CODIGO", 20},
		{"RESP_CEP", "varchar", 9}, {"RESP_FONE", "T_TELEFONE", 30}, {"RESP_RG_NUM", "T_CODIGO", 20}, {"RESP_RG_TIPO", "T_ALFASMALL", 15},
		{"RESP_RG_EMISSOR", "T_ALFASMALL", 15}, {"RESP_RG_UF", "varchar", 2}, {"RESP_CPF", "varchar", 14}, {"CELULAR", "T_TELEFONE", 30},
		{"FAX_RES", "T_TELEFONE", 30}, {"E_MAIL_COM", "T_ALFALARGE", 100}, {"E_MAIL_INTERNO", "varchar", 100}, {"NOME_CONJUGE", "T_ALFALARGE", 100},
		{"OBS_TEL_RES", "T_ALFALARGE", 100}, {"OBS_TEL_COM", "T_ALFALARGE", 100}, {"DIVIDA_BIBLIO", "T_SIMNAO", 1}, {"NECESSIDADE_ESPECIAL", "varchar", 40},
		{"NUM_FUNC", "T_NUMFUNC", 15}, {"RESP_SENHA", "T_TELEFONE", 30}, {"TELEITOR_MUN", "T_CODIGO", 20}, {"END_PAIS", "T_ALFAMEDIUM", 50},
		{"ENDCOM_PAIS", "T_ALFAMEDIUM", 50}, {"RESP_END_PAIS", "T_ALFAMEDIUM", 50}, {"RENDA_MENSAL", "T_DECIMAL_MEDIO", 10}, {"COR_RACA", "T_ALFAMEDIUM", 50},
		{"AREA_PROF", "varchar", 40}, {"ESPECIALIZACAO", "varchar", 40}, {"CERT_NASC_NUM", "T_ALFAMEDIUM", 50}, {"CERT_NASC_FOLHA", "T_ALFASMALL", 15},
		{"CERT_NASC_LIVRO", "T_ALFASMALL", 15}, {"CERT_NASC_EMISSAO", "T_DATA", 23}, {"CERT_NASC_CARTORIO_UF", "varchar", 2}, {"CERT_NASC_CARTORIO_EXPED", "T_ALFALARGE", 100},
		{"FONE_RECADOS", "T_TELEFONE", 30}, {"AUTORIZA_ENVIO_MAIL", "T_SIMNAO", 1}, {"CONSELHO_REGIONAL", "T_ALFASMALL", 15}, {"PERMITEACESCADSEMSENHA", "T_SIMNAO", 1},
		{"PASSAPORTE", "T_ALFAMEDIUM", 50}, {"PERMITE_USAR_IMAGEM", "T_SIMNAO", 1}, {"FORMACAO_PAI", "T_CODIGO", 20}, {"FORMACAO_MAE", "T_CODIGO", 20},
		{"DEPTO_COM", "T_ALFAMEDIUM", 50}, {"WINUSUARIO", "T_ALFALARGE", 100}, {"RENDA_FAMILIAR", "T_DECIMAL_MEDIO", 10}, {"ID_CENSO", "T_CODIGO", 20},
		{"NR_REGUA", "T_CODIGO", 20}, {"SENHA_ALTERADA", "T_SIMNAO", 1}, {"TIPO_SANGUINEO", "varchar", 40}, {"ETNIA", "varchar", 40},
		{"CREDO", "varchar", 40}, {"QT_FILHOS", "T_NUMERO_PEQUENO", 3}, {"PRE_NOME_SOCIAL", "T_ALFALARGE", 100}, {"STAMP_ATUALIZACAO", "datetime", 23},
		{"DDD_FONE", "T_ALFASMALL_10", 10}, {"DDD_FONE_COMERCIAL", "varchar", 10}, {"DDD_FONE_CELULAR", "varchar", 10}, {"DDD_FONE_RECADO", "varchar", 10},
		{"DDD_RESP_FONE", "varchar", 10}, {"OBS_FAX_RES", "T_ALFALARGE", 100}, {"OBS_FAX", "T_ALFALARGE", 100}, {"OBS_CEL", "T_ALFALARGE", 100},
		{"OBS_TEL_REC", "T_ALFALARGE", 100}, {"RESP_FONE_OBS", "T_ALFALARGE", 100}, {"RESP_RG_DTEXP", "T_ALFALARGE", 100}, {"CERT_NASC_MATRICULA", "varchar", 32},
		{"CONTRIBUI_RENDA", "T_SIMNAO", 1}, {"RESP_E_MAIL", "T_ALFALARGE", 100}, {"DDD_FAX_RES", "varchar", 10}, {"LATITUDE", "T_ALFAMEDIUM", 50},
		{"LONGITUDE", "T_ALFAMEDIUM", 50}, {"NOME_SOCIAL", "T_ALFALARGE", 100},
	};

	/**
	 * Table name for ServicoDAO. The EP names in the execute hooks and the SQL in
	 * validarReferencias spell their table names out separately.
	 */
	public String getTabela() {
		return "LY_PESSOA";
	}

	/**
	 * Each call returns a new list with one DataMap per COLUNAS row in array order, so PESSOA
	 * comes first and NOME_SOCIAL last. The caller can change the list without affecting COLUNAS.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			// The size is the third tuple element. Text types carry a character length, the date
			// types carry 23, and RENDA_MENSAL and RENDA_FAMILIAR carry 10, the same digit limit
			// validarTamanhoCampos applies to them.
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
		// A text registered in MensagemLyceum takes priority. The built-in Portuguese defaults
		// apply only when the lookup gives back the key itself.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys outside this table's prefix skip the defaults and are returned unchanged.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// These two fixed keys come from validarPrimaryKey. Any other suffix falls through to
			// the column scan.
			if (resto.equals("pessoa.nao.cadastrado")) {
				return "Pessoa não cadastrado.";
			}
			if (resto.equals("pessoa.ja.cadastrado")) {
				return "Pessoa já cadastrado.";
			}
			// With resto = campo.nome_compl.nao.informado, the scan reaches NOME_COMPL, lowercases
			// it and returns Campo nome_compl não informado. Keys naming a column not in COLUNAS,
			// and the remocao keys from referencia, match nothing and fall to the last return.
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
		// Returning the key unchanged is the signal referencia relies on. It compares the result
		// with the key it sent to decide whether to use its own fallback text.
		return chave;
	}

	/**
	 * Checks required fields in this order, and the first one obrigatorio rejects aborts the call.
	 * A row missing both nome_compl and cep therefore reports only nome_compl. Names must be
	 * lowercase column names so getErrorMessage can build the default message from COLUNAS.
	 */
	protected void validarNull(Ly_pessoa entidade, boolean validaIdentity) {
		obrigatorio(entidade.getPessoa(), "pessoa");
		obrigatorio(entidade.getNome_compl(), "nome_compl");
		obrigatorio(entidade.getEndereco(), "endereco");
		obrigatorio(entidade.getEnd_num(), "end_num");
		obrigatorio(entidade.getEnd_municipio(), "end_municipio");
		obrigatorio(entidade.getCep(), "cep");
		obrigatorio(entidade.getDivida_biblio(), "divida_biblio");
		obrigatorio(entidade.getAutoriza_envio_mail(), "autoriza_envio_mail");
	}

	/**
	 * Only non-null values are measured, so absent optional fields always pass and emptiness is
	 * left to validarNull. The limits are literals that mirror the sizes in COLUNAS and must be
	 * kept in step by hand. Date-typed columns such as DT_NASC or STAMP_ATUALIZACAO have no check
	 * in this method.
	 */
	protected void validarTamanhoCampos(Ly_pessoa entidade) {
		// pessoa is measured through toString(), so a ten-digit key passes and 12345678901 is
		// rejected as eleven characters.
		excede(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10, "pessoa");
		excede(entidade.getHab_tac() != null && entidade.getHab_tac().length() > 20, "hab_tac");
		excede(entidade.getNome_compl() != null && entidade.getNome_compl().length() > 100, "nome_compl");
		excede(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50, "nome_abrev");
		excede(entidade.getMunicipio_nasc() != null && entidade.getMunicipio_nasc().length() > 20, "municipio_nasc");
		excede(entidade.getPais_nasc() != null && entidade.getPais_nasc().length() > 50, "pais_nasc");
		excede(entidade.getNacionalidade() != null && entidade.getNacionalidade().length() > 50, "nacionalidade");
		excede(entidade.getNome_pai() != null && entidade.getNome_pai().length() > 100, "nome_pai");
		excede(entidade.getNome_mae() != null && entidade.getNome_mae().length() > 100, "nome_mae");
		excede(entidade.getSexo() != null && entidade.getSexo().length() > 1, "sexo");
		excede(entidade.getEst_civil() != null && entidade.getEst_civil().length() > 30, "est_civil");
		excede(entidade.getEnd_correto() != null && entidade.getEnd_correto().length() > 1, "end_correto");
		excede(entidade.getEndereco() != null && entidade.getEndereco().length() > 50, "endereco");
		excede(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15, "end_num");
		excede(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50, "end_compl");
		excede(entidade.getBairro() != null && entidade.getBairro().length() > 50, "bairro");
		excede(entidade.getEnd_municipio() != null && entidade.getEnd_municipio().length() > 20, "end_municipio");
		// CEP fields allow 9 characters, matching T_CEP and the varchar sizes for ENDCOM_CEP and
		// RESP_CEP in COLUNAS.
		excede(entidade.getCep() != null && entidade.getCep().length() > 9, "cep");
		excede(entidade.getFone() != null && entidade.getFone().length() > 30, "fone");
		excede(entidade.getProfissao() != null && entidade.getProfissao().length() > 50, "profissao");
		excede(entidade.getNome_empresa() != null && entidade.getNome_empresa().length() > 50, "nome_empresa");
		excede(entidade.getCargo() != null && entidade.getCargo().length() > 50, "cargo");
		excede(entidade.getEndcom() != null && entidade.getEndcom().length() > 50, "endcom");
		excede(entidade.getEndcom_num() != null && entidade.getEndcom_num().length() > 15, "endcom_num");
		excede(entidade.getEndcom_compl() != null && entidade.getEndcom_compl().length() > 50, "endcom_compl");
		excede(entidade.getEndcom_bairro() != null && entidade.getEndcom_bairro().length() > 50, "endcom_bairro");
		excede(entidade.getEndcom_municipio() != null && entidade.getEndcom_municipio().length() > 20, "endcom_municipio");
		excede(entidade.getEndcom_cep() != null && entidade.getEndcom_cep().length() > 9, "endcom_cep");
		excede(entidade.getFone_com() != null && entidade.getFone_com().length() > 30, "fone_com");
		excede(entidade.getFax() != null && entidade.getFax().length() > 30, "fax");
		excede(entidade.getRg_num() != null && entidade.getRg_num().length() > 20, "rg_num");
		excede(entidade.getRg_tipo() != null && entidade.getRg_tipo().length() > 15, "rg_tipo");
		excede(entidade.getRg_emissor() != null && entidade.getRg_emissor().length() > 15, "rg_emissor");
		// UF fields allow two characters. SP passes and any three-letter value is rejected.
		excede(entidade.getRg_uf() != null && entidade.getRg_uf().length() > 2, "rg_uf");
		excede(entidade.getCpf() != null && entidade.getCpf().length() > 14, "cpf");
		excede(entidade.getAlist_num() != null && entidade.getAlist_num().length() > 17, "alist_num");
		excede(entidade.getAlist_serie() != null && entidade.getAlist_serie().length() > 15, "alist_serie");
		excede(entidade.getAlist_rm() != null && entidade.getAlist_rm().length() > 15, "alist_rm");
		excede(entidade.getAlist_csm() != null && entidade.getAlist_csm().length() > 15, "alist_csm");
		excede(entidade.getCr_num() != null && entidade.getCr_num().length() > 17, "cr_num");
		excede(entidade.getCr_cat() != null && entidade.getCr_cat().length() > 15, "cr_cat");
		excede(entidade.getCr_serie() != null && entidade.getCr_serie().length() > 15, "cr_serie");
		excede(entidade.getCr_rm() != null && entidade.getCr_rm().length() > 15, "cr_rm");
		excede(entidade.getCr_csm() != null && entidade.getCr_csm().length() > 15, "cr_csm");
		excede(entidade.getTeleitor_num() != null && entidade.getTeleitor_num().length() > 15, "teleitor_num");
		excede(entidade.getTeleitor_zona() != null && entidade.getTeleitor_zona().length() > 15, "teleitor_zona");
		excede(entidade.getTeleitor_secao() != null && entidade.getTeleitor_secao().length() > 15, "teleitor_secao");
		excede(entidade.getCprof_num() != null && entidade.getCprof_num().length() > 15, "cprof_num");
		excede(entidade.getCprof_serie() != null && entidade.getCprof_serie().length() > 15, "cprof_serie");
		excede(entidade.getCprof_uf() != null && entidade.getCprof_uf().length() > 2, "cprof_uf");
		excede(entidade.getE_mail() != null && entidade.getE_mail().length() > 100, "e_mail");
		excede(entidade.getMailbox() != null && entidade.getMailbox().length() > 100, "mailbox");
		// obs has the widest limit in this table, 4000 characters, matching its varchar size in
		// COLUNAS.
		excede(entidade.getObs() != null && entidade.getObs().length() > 4000, "obs");
		excede(entidade.getSenha_tac() != null && entidade.getSenha_tac().length() > 40, "senha_tac");
		excede(entidade.getResp_nome_compl() != null && entidade.getResp_nome_compl().length() > 100, "resp_nome_compl");
		excede(entidade.getResp_municipio_nasc() != null && entidade.getResp_municipio_nasc().length() > 20, "resp_municipio_nasc");
		excede(entidade.getResp_nacionalidade() != null && entidade.getResp_nacionalidade().length() > 15, "resp_nacionalidade");
		excede(entidade.getResp_sexo() != null && entidade.getResp_sexo().length() > 1, "resp_sexo");
		excede(entidade.getResp_est_civil() != null && entidade.getResp_est_civil().length() > 30, "resp_est_civil");
		excede(entidade.getResp_endereco() != null && entidade.getResp_endereco().length() > 50, "resp_endereco");
		excede(entidade.getResp_end_num() != null && entidade.getResp_end_num().length() > 15, "resp_end_num");
		excede(entidade.getResp_end_compl() != null && entidade.getResp_end_compl().length() > 50, "resp_end_compl");
		excede(entidade.getResp_bairro() != null && entidade.getResp_bairro().length() > 50, "resp_bairro");
		excede(entidade.getResp_end_municipio() != null && entidade.getResp_end_municipio().length() > 20, "resp_end_municipio");
		excede(entidade.getResp_cep() != null && entidade.getResp_cep().length() > 9, "resp_cep");
		excede(entidade.getResp_fone() != null && entidade.getResp_fone().length() > 30, "resp_fone");
		excede(entidade.getResp_rg_num() != null && entidade.getResp_rg_num().length() > 20, "resp_rg_num");
		excede(entidade.getResp_rg_tipo() != null && entidade.getResp_rg_tipo().length() > 15, "resp_rg_tipo");
		excede(entidade.getResp_rg_emissor() != null && entidade.getResp_rg_emissor().length() > 15, "resp_rg_emissor");
		excede(entidade.getResp_rg_uf() != null && entidade.getResp_rg_uf().length() > 2, "resp_rg_uf");
		excede(entidade.getResp_cpf() != null && entidade.getResp_cpf().length() > 14, "resp_cpf");
		excede(entidade.getCelular() != null && entidade.getCelular().length() > 30, "celular");
		excede(entidade.getFax_res() != null && entidade.getFax_res().length() > 30, "fax_res");
		excede(entidade.getE_mail_com() != null && entidade.getE_mail_com().length() > 100, "e_mail_com");
		excede(entidade.getE_mail_interno() != null && entidade.getE_mail_interno().length() > 100, "e_mail_interno");
		excede(entidade.getNome_conjuge() != null && entidade.getNome_conjuge().length() > 100, "nome_conjuge");
		excede(entidade.getObs_tel_res() != null && entidade.getObs_tel_res().length() > 100, "obs_tel_res");
		excede(entidade.getObs_tel_com() != null && entidade.getObs_tel_com().length() > 100, "obs_tel_com");
		excede(entidade.getDivida_biblio() != null && entidade.getDivida_biblio().length() > 1, "divida_biblio");
		excede(entidade.getNecessidade_especial() != null && entidade.getNecessidade_especial().length() > 40, "necessidade_especial");
		// num_func is measured through toString() against 15, the size given for T_NUMFUNC.
		excede(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15, "num_func");
		excede(entidade.getResp_senha() != null && entidade.getResp_senha().length() > 30, "resp_senha");
		excede(entidade.getTeleitor_mun() != null && entidade.getTeleitor_mun().length() > 20, "teleitor_mun");
		excede(entidade.getEnd_pais() != null && entidade.getEnd_pais().length() > 50, "end_pais");
		excede(entidade.getEndcom_pais() != null && entidade.getEndcom_pais().length() > 50, "endcom_pais");
		excede(entidade.getResp_end_pais() != null && entidade.getResp_end_pais().length() > 50, "resp_end_pais");
		// The value is rounded to two decimals with HALF_UP and then limited to 10 significant
		// digits. For example, 12345678.905 becomes 12345678.91 (precision 10) and passes, while
		// 99999999.995 rounds up to 100000000.00 (precision 11) and is rejected. setScale returns
		// a new BigDecimal, so the entity keeps its unrounded value.
		excede(entidade.getRenda_mensal() != null && entidade.getRenda_mensal().setScale(2, RoundingMode.HALF_UP).precision() > 10, "renda_mensal");
		excede(entidade.getCor_raca() != null && entidade.getCor_raca().length() > 50, "cor_raca");
		excede(entidade.getArea_prof() != null && entidade.getArea_prof().length() > 40, "area_prof");
		excede(entidade.getEspecializacao() != null && entidade.getEspecializacao().length() > 40, "especializacao");
		excede(entidade.getCert_nasc_num() != null && entidade.getCert_nasc_num().length() > 50, "cert_nasc_num");
		excede(entidade.getCert_nasc_folha() != null && entidade.getCert_nasc_folha().length() > 15, "cert_nasc_folha");
		excede(entidade.getCert_nasc_livro() != null && entidade.getCert_nasc_livro().length() > 15, "cert_nasc_livro");
		excede(entidade.getCert_nasc_cartorio_uf() != null && entidade.getCert_nasc_cartorio_uf().length() > 2, "cert_nasc_cartorio_uf");
		excede(entidade.getCert_nasc_cartorio_exped() != null && entidade.getCert_nasc_cartorio_exped().length() > 100, "cert_nasc_cartorio_exped");
		excede(entidade.getFone_recados() != null && entidade.getFone_recados().length() > 30, "fone_recados");
		excede(entidade.getAutoriza_envio_mail() != null && entidade.getAutoriza_envio_mail().length() > 1, "autoriza_envio_mail");
		excede(entidade.getConselho_regional() != null && entidade.getConselho_regional().length() > 15, "conselho_regional");
		excede(entidade.getPermiteacescadsemsenha() != null && entidade.getPermiteacescadsemsenha().length() > 1, "permiteacescadsemsenha");
		excede(entidade.getPassaporte() != null && entidade.getPassaporte().length() > 50, "passaporte");
		excede(entidade.getPermite_usar_imagem() != null && entidade.getPermite_usar_imagem().length() > 1, "permite_usar_imagem");
		excede(entidade.getFormacao_pai() != null && entidade.getFormacao_pai().length() > 20, "formacao_pai");
		excede(entidade.getFormacao_mae() != null && entidade.getFormacao_mae().length() > 20, "formacao_mae");
		excede(entidade.getDepto_com() != null && entidade.getDepto_com().length() > 50, "depto_com");
		excede(entidade.getWinusuario() != null && entidade.getWinusuario().length() > 100, "winusuario");
		// renda_familiar follows the same two-decimal, ten-digit rule as renda_mensal.
		excede(entidade.getRenda_familiar() != null && entidade.getRenda_familiar().setScale(2, RoundingMode.HALF_UP).precision() > 10, "renda_familiar");
		excede(entidade.getId_censo() != null && entidade.getId_censo().length() > 20, "id_censo");
		excede(entidade.getNr_regua() != null && entidade.getNr_regua().length() > 20, "nr_regua");
		excede(entidade.getSenha_alterada() != null && entidade.getSenha_alterada().length() > 1, "senha_alterada");
		excede(entidade.getTipo_sanguineo() != null && entidade.getTipo_sanguineo().length() > 40, "tipo_sanguineo");
		excede(entidade.getEtnia() != null && entidade.getEtnia().length() > 40, "etnia");
		excede(entidade.getCredo() != null && entidade.getCredo().length() > 40, "credo");
		// qt_filhos is judged by the characters of toString(). So 999 passes and 1000 is rejected.
		excede(entidade.getQt_filhos() != null && entidade.getQt_filhos().toString().length() > 3, "qt_filhos");
		excede(entidade.getPre_nome_social() != null && entidade.getPre_nome_social().length() > 100, "pre_nome_social");
		excede(entidade.getDdd_fone() != null && entidade.getDdd_fone().length() > 10, "ddd_fone");
		excede(entidade.getDdd_fone_comercial() != null && entidade.getDdd_fone_comercial().length() > 10, "ddd_fone_comercial");
		excede(entidade.getDdd_fone_celular() != null && entidade.getDdd_fone_celular().length() > 10, "ddd_fone_celular");
		excede(entidade.getDdd_fone_recado() != null && entidade.getDdd_fone_recado().length() > 10, "ddd_fone_recado");
		excede(entidade.getDdd_resp_fone() != null && entidade.getDdd_resp_fone().length() > 10, "ddd_resp_fone");
		excede(entidade.getObs_fax_res() != null && entidade.getObs_fax_res().length() > 100, "obs_fax_res");
		excede(entidade.getObs_fax() != null && entidade.getObs_fax().length() > 100, "obs_fax");
		excede(entidade.getObs_cel() != null && entidade.getObs_cel().length() > 100, "obs_cel");
		excede(entidade.getObs_tel_rec() != null && entidade.getObs_tel_rec().length() > 100, "obs_tel_rec");
		excede(entidade.getResp_fone_obs() != null && entidade.getResp_fone_obs().length() > 100, "resp_fone_obs");
		// resp_rg_dtexp is typed T_ALFALARGE in COLUNAS, so it gets a 100-character limit rather
		// than being skipped like the date columns.
		excede(entidade.getResp_rg_dtexp() != null && entidade.getResp_rg_dtexp().length() > 100, "resp_rg_dtexp");
		excede(entidade.getCert_nasc_matricula() != null && entidade.getCert_nasc_matricula().length() > 32, "cert_nasc_matricula");
		excede(entidade.getContribui_renda() != null && entidade.getContribui_renda().length() > 1, "contribui_renda");
		excede(entidade.getResp_e_mail() != null && entidade.getResp_e_mail().length() > 100, "resp_e_mail");
		excede(entidade.getDdd_fax_res() != null && entidade.getDdd_fax_res().length() > 10, "ddd_fax_res");
		excede(entidade.getLatitude() != null && entidade.getLatitude().length() > 50, "latitude");
		excede(entidade.getLongitude() != null && entidade.getLongitude().length() > 50, "longitude");
		excede(entidade.getNome_social() != null && entidade.getNome_social().length() > 100, "nome_social");
	}

	/**
	 * Validacoes.ehNullOuVazio decides what counts as missing. The thrown text comes from PREFIXO
	 * + campo.<campo>.nao.informado resolved through getErrorMessage.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The comparison is computed by the caller before this runs, so the null guard in each
	 * validarTamanhoCampos line is what protects the length or precision call.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Insert checks the incoming row, delete checks the stored row, and update checks both. On
	 * update the incoming row goes first, so its errors surface before any in the stored row.
	 * Other OperacaoDAO values run no field checks.
	 */
	@Override
	protected void validarCampos(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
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
	 * Delete requires a non-null key that exists. Update only rejects a non-null key that is
	 * missing, and insert only rejects a non-null key that already exists. A null getPK() on
	 * insert or update skips the repository query.
	 */
	@Override
	protected void validarPrimaryKey(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pessoa.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "pessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "pessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "pessoa.ja.cadastrado"));
			}
		}
	}

	/**
	 * No foreign-key lookups are made for LY_PESSOA. The dependency checks that do exist run on
	 * delete in validarReferencias.
	 */
	@Override
	protected void validarForeignKey(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Runs only for REMOCAO and queries each child table with the stored row's pessoa value;
	 * insert and update return at once. The first child that still holds a row aborts the delete,
	 * so the order of these calls decides which table the error names.
	 */
	@Override
	protected void validarReferencias(Ly_pessoa entidadeVelha, Ly_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("AlertaRelac", " SELECT DISTINCT 1 FROM LY_ALERTA_RELAC WHERE  LY_ALERTA_RELAC.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Atividades", " SELECT DISTINCT 1 FROM LY_ATIVIDADES WHERE  LY_ATIVIDADES.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Carteirinha", " SELECT DISTINCT 1 FROM LY_CARTEIRINHA WHERE  LY_CARTEIRINHA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Colaborador", " SELECT DISTINCT 1 FROM LY_COLABORADOR WHERE  LY_COLABORADOR.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("ContaDepBeneficio", " SELECT DISTINCT 1 FROM LY_CONTA_DEP_BENEFICIO WHERE  LY_CONTA_DEP_BENEFICIO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("ConveniadaContatos", " SELECT DISTINCT 1 FROM LY_CONVENIADA_CONTATOS WHERE  LY_CONVENIADA_CONTATOS.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("CurriculoPessoa", " SELECT DISTINCT 1 FROM LY_CURRICULO_PESSOA WHERE  LY_CURRICULO_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("DocumentosPessoa", " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_PESSOA WHERE  LY_DOCUMENTOS_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("EmailLoteDest", " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Empresa", " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("EventoRelac", " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("FlPessoa", " SELECT DISTINCT 1 FROM LY_FL_PESSOA WHERE  LY_FL_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("FotoPessoa", " SELECT DISTINCT 1 FROM LY_FOTO_PESSOA WHERE  LY_FOTO_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("MiniCurriculo", " SELECT DISTINCT 1 FROM LY_MINI_CURRICULO WHERE  LY_MINI_CURRICULO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Monitoria", " SELECT DISTINCT 1 FROM LY_MONITORIA WHERE  LY_MONITORIA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("PermiteUtilizarImagem", " SELECT DISTINCT 1 FROM LY_PERMITE_UTILIZAR_IMAGEM WHERE  LY_PERMITE_UTILIZAR_IMAGEM.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("PessoaIdioma", " SELECT DISTINCT 1 FROM LY_PESSOA_IDIOMA WHERE  LY_PESSOA_IDIOMA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("PessoaPublicacao", " SELECT DISTINCT 1 FROM LY_PESSOA_PUBLICACAO WHERE  LY_PESSOA_PUBLICACAO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("PessoaSistemaExterno", " SELECT DISTINCT 1 FROM LY_PESSOA_SISTEMA_EXTERNO WHERE  LY_PESSOA_SISTEMA_EXTERNO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("ProspectoCaptacao", " SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE  LY_PROSPECTO_CAPTACAO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("RelacionamentoPessoa", " SELECT DISTINCT 1 FROM LY_RELACIONAMENTO_PESSOA WHERE  LY_RELACIONAMENTO_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		// RelacionamentoPessoa is checked twice, once through PESSOA and once through
		// PESSOA_PAPEL, so a person found in either column blocks the delete. Both hits produce
		// the same message key.
		referencia("RelacionamentoPessoa", " SELECT DISTINCT 1 FROM LY_RELACIONAMENTO_PESSOA WHERE  LY_RELACIONAMENTO_PESSOA.PESSOA_PAPEL = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("ResetSenha", " SELECT DISTINCT 1 FROM LY_RESET_SENHA WHERE  LY_RESET_SENHA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("RespFinan", " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Trabalho", " SELECT DISTINCT 1 FROM LY_TRABALHO WHERE  LY_TRABALHO.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("Voucher", " SELECT DISTINCT 1 FROM LY_VOUCHER WHERE  LY_VOUCHER.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		referencia("FichaMedica", " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA WHERE  LY_FICHA_MEDICA.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
		// LY_DOCENTE is queried last, so a person referenced only there passes every earlier query
		// before being refused.
		referencia("Docente", " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.PESSOA = :pessoa ", "pessoa", entidadeVelha.getPessoa());
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// The arguments after the SQL must alternate parameter name and value. The loop steps by
		// two, so an odd count would read past the array end at nomesValores[i + 1]. Every call in
		// validarReferencias passes one pair that binds :pessoa to the key.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// existeRegistroSql receives the SQL with its named parameters. A true result means at
		// least one child row references the person.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// The child name is lowercased into the key, so Aluno gives
			// lyceum.ly_pessoa.cadastro.remocao.nao.permitida.existe.pessoa.associado.a.aluno.
			String chave = PREFIXO + "remocao.nao.permitida.existe.pessoa.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			// getErrorMessage has no built-in default for these keys, so unless MensagemLyceum
			// holds a text it returns the key and the fallback is used. The fallback keeps the
			// child name in its original case, as in Remoção não permitida: existe Pessoa
			// associado a Aluno.
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Pessoa associado a " + filha + ".");
		}
	}

	/**
	 * Pre-insert EP. velha is null, the new row goes in nova, and saida is true, as in every pre
	 * hook; the post hooks pass false.
	 */
	@Override
	protected String executePrI(Ly_pessoa entidade) {
		return ep("a_APrI_LY_PESSOA", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_pessoa entidade) {
		return ep("a_APoI_LY_PESSOA", null, entidade, false);
	}

	/**
	 * The hook receives the new row first but ep expects the old row first, hence the swapped
	 * arguments here and in executePoU.
	 */
	@Override
	protected String executePrU(Ly_pessoa entidadeNova, Ly_pessoa entidadeVelha) {
		return ep("a_APrU_LY_PESSOA", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_pessoa entidadeNova, Ly_pessoa entidadeVelha) {
		return ep("a_APoU_LY_PESSOA", entidadeVelha, entidadeNova, false);
	}

	/**
	 * Delete hooks put the removed row in the nova slot with velha null, matching the shape of the
	 * insert hooks.
	 */
	@Override
	protected String executePrD(Ly_pessoa entidade) {
		return ep("a_APrD_LY_PESSOA", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_pessoa entidade) {
		return ep("a_APoD_LY_PESSOA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_pessoa velha, Ly_pessoa nova, boolean saida) {
		// ChamadaEP.executar runs only when existeEP reports the named EP. It receives the
		// repository, the name, COLUNAS, both rows and saida, and its String result is returned;
		// otherwise the hook result is null.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
