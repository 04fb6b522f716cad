/*
 * Supplies LY_CANDIDATO's column table, error messages and checks to ServicoDAO's validation and
 * EP hooks, in the same shape as the boleto base but over 123 columns and more relations.
 * getErrorMessage resolves keys through MensagemLyceum and falls back to Portuguese defaults built
 * from the COLUNAS names. Validation covers required fields and sizes, the primary key (including
 * a duplicate check on insertion), eight parent lookups, and twelve child tables that block
 * removal. The execute hooks pass COLUNAS to ChamadaEP, so parameter positions follow its order.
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
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_CANDIDATO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoCandidatoDAOBase extends ServicoDAO<Ly_candidato> {

	/**
	 * Every key this class builds starts with this, and getErrorMessage only offers defaults for
	 * keys that do.
	 */
	private static final String PREFIXO = "lyceum.ly_candidato.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CONCURSO", "T_CODIGO", 20}, {"CANDIDATO", "T_CODIGO", 20}, {"LINGUA", "T_CODIGO", 20}, {"AREA", "T_CODIGO", 20},
		{"SALA", "T_CODIGO", 20}, {"NOME_COMPL", "T_ALFALARGE", 100}, {"NOME_ABREV", "T_ALFAMEDIUM", 50}, {"DT_NASC", "T_DATA", 23},
		{"MUNICIPIO_NASC", "T_CODIGO", 20}, {"PAIS_NASC", "T_ALFAMEDIUM", 50}, {"NACIONALIDADE", "T_ALFASMALL", 15}, {"NOME_PAI", "T_ALFALARGE", 100},
		{"NOME_MAE", "T_ALFALARGE", 100}, {"SEXO", "T_SEXO", 1}, {"ESTADO_CIVIL", "varchar", 30}, {"ENDERECO", "T_ALFAMEDIUM", 50},
		{"END_NUM", "T_ALFASMALL", 15}, {"END_COMPL", "T_ALFAMEDIUM", 50}, {"BAIRRO", "T_ALFAMEDIUM", 50}, {"MUNICIPIO", "T_CODIGO", 20},
		{"CEP", "T_CEP", 9}, {"FONE", "T_TELEFONE", 30}, {"RG_NUM", "T_CODIGO", 20}, {"RG_TIPO", "varchar", 15},
		{"RG_EMISSOR", "varchar", 15}, {"RG_UF", "varchar", 2}, {"RG_DTEXP", "datetime", 23}, {"ANOCONCL_2G", "T_ANO", 4},
		{"CURSO_SUPERIOR", "T_SIMNAO", 1}, {"FUMANTE", "T_SIMNAO", 1}, {"CANHOTO", "T_SIMNAO", 1}, {"TREINEIRO", "T_SIMNAO", 1},
		{"MEDIA_PADRONIZADA", "T_DECIMAL_PRECISO", 7}, {"CLASSIFICACAO", "T_NUMERO", 10}, {"CLASSIF_CURSO", "T_NUMERO", 10}, {"DESCLASSIFICADO", "T_SIMNAO", 1},
		{"MOTIVO_DESCLASSIF", "T_ALFASMALL", 15}, {"TOTAL_PONTOS", "T_DECIMAL_MEDIO", 10}, {"E_MAIL", "varchar", 100}, {"REGISTRO_ENEM", "T_CODIGO", 20},
		{"MEDIA_SIMPLES", "T_DECIMAL_PRECISO", 7}, {"UNIDADE", "T_CODIGO", 20}, {"INSCR_INTERNET", "T_SIMNAO", 1}, {"NOTA_FINAL", "T_DECIMAL_MEDIO", 10},
		{"SALA_ESPECIAL", "T_TELEFONE", 30}, {"SIT_CANDIDATO_VEST", "T_CODIGO", 20}, {"SENHA_WEB", "varchar", 10}, {"BOLETO_PAGO", "T_SIMNAO", 1},
		{"BOLETO_DT_PAGAMENTO", "T_DATA", 23}, {"BOLETO_VIA", "T_NUMERO_PEQUENO", 3}, {"BOLETO_NOSSO_NUMERO", "numeric", 18}, {"BOLETO_COD_BARRAS", "T_ALFAMEDIUM", 50},
		{"BOLETO_IPTE", "T_ALFALARGE", 100}, {"FONE_COMERCIAL", "T_TELEFONE", 30}, {"FONE_CELULAR", "T_TELEFONE", 30}, {"FONE_RECADO", "T_TELEFONE", 30},
		{"DDD_FONE", "T_ALFASMALL_10", 10}, {"DDD_FONE_COMERCIAL", "varchar", 10}, {"DDD_FONE_CELULAR", "varchar", 10}, {"DDD_FONE_RECADO", "varchar", 10},
		{"RESP_QUEST_SOCECON", "T_SIMNAO", 1}, {"ENVIOU_DOCS_CORREIO", "T_SIMNAO", 1}, {"DT_INSCRICAO", "T_DATA", 23}, {"CPF", "T_CPF", 14},
		{"ORIGEM_INSCRICAO", "varchar", 40}, {"ALUNO", "T_CODIGO", 20}, {"BOL_DT_VENC", "T_DATA", 23}, {"AUTENTICACAO", "T_ALFALARGE", 100},
		{"NECESSIDADE_ESPECIAL", "T_ALFAMEDIUM", 50}, {"COR_RACA", "T_ALFAMEDIUM", 50}, {"BOLETO_VALOR", "T_DECIMAL_MEDIO", 10}, {"OBS", "varchar", 4000},
		{"BOLETO_TIPO_PAGAMENTO", "T_ALFASMALL", 15}, {"BOLETO_VALOR_PAGO", "T_DECIMAL_MEDIO", 10}, {"LOCAL_INSCRICAO", "varchar", 180}, {"MODO_SELECAO", "T_CODIGO", 20},
		{"MODO_SELECAO_ORIG", "T_CODIGO", 20}, {"HORARIO_PROVA", "T_NUMERO", 10}, {"UNIDADE_FISICA", "T_CODIGO", 20}, {"DT_ATENDIMENTO", "T_DATA", 23},
		{"CURSO", "T_CODIGO", 20}, {"TURNO", "T_CODIGO", 20}, {"CURRICULO", "T_CODIGO", 20}, {"CPF_PROPRIO", "T_SIMNAO", 1},
		{"TIPO_INGRESSO", "T_CODIGO", 20}, {"FORMACAO_PAI", "T_CODIGO", 20}, {"FORMACAO_MAE", "T_CODIGO", 20}, {"SERIE_CURSANDO", "T_NUMERO_PEQUENO", 3},
		{"OUTRA_FACULDADE", "T_CODIGO", 20}, {"CLASSIF_CONCURSO", "T_NUMERO", 10}, {"COLABORADOR", "T_CODIGO", 20}, {"NR_FICHA", "T_CODIGO", 20},
		{"DOC_ENTREGUE", "T_SIMNAO", 1}, {"ISENTO", "T_SIMNAO", 1}, {"ISENTO_MOTIVO", "varchar", 60}, {"ETAPA_INGRESSO", "T_NUMERO_PEQUENO", 3},
		{"ETAPA_SITUACAO", "T_CODIGO", 20}, {"TIPO_CRED", "T_CODIGO", 20}, {"OBSERVACAO", "T_ALFALARGE", 100}, {"ENTREVISTADOR", "T_NUMFUNC", 15},
		{"DT_PROSPECTO", "T_DATA", 23}, {"INSTITUICAO_ANTERIOR", "T_CODIGO", 20}, {"PESSOA", "T_NUMERO", 10}, {"EVENTO", "T_CODIGO", 20},
		{"EVENTO_COMPL", "T_ALFAMEDIUM", 50}, {"DATA_CONTABIL", "T_DATA", 23}, {"DT_ENVIO_CONTAB", "T_DATA", 23}, {"LOTE_CONTABIL", "T_NUMERO", 10},
		{"CONCURSO_ANT", "T_CODIGO", 20}, {"CURSO_ANT", "T_ALFAMEDIUM", 50}, {"PASSAPORTE", "T_ALFAMEDIUM", 50}, {"END_PAIS", "T_ALFAMEDIUM", 50},
		{"BOLETO_DT_DEPOSITO", "T_DATA", 23}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
	};

	public String getTabela() {
		return "LY_CANDIDATO";
	}

	/**
	 * Builds a new list per call, one DataMap per COLUNAS row in table order. validarTamanhoCampos
	 * does not read these sizes; its limits are literals that must be kept equal to them.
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
		// A result different from the key counts as a registered text and wins; equal to the key
		// means none, so the defaults below are tried.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys under other prefixes skip the defaults and come back as given.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// Raised by validarPrimaryKey when the PK is missing on removal or update.
			if (resto.equals("candidato.nao.cadastrado")) {
				return "Candidato não cadastrado.";
			}
			// Raised by validarPrimaryKey when an inserted PK already exists.
			if (resto.equals("candidato.ja.cadastrado")) {
				return "Candidato já cadastrado.";
			}
			// Scans all 123 column names, lowercased, for the missing-field and size keys; e.g.
			// the remainder campo.cep.nao.informado returns Campo cep não informado.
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
		// Parent and child keys fall through to here unchanged, which tells estrangeira and
		// referencia to use their own fallback text.
		return chave;
	}

	/**
	 * validaIdentity is not read here, so the same 14 fields are required for insertion, removal
	 * and update alike. The first one failing Validacoes.ehNullOuVazio throws, and the rest are
	 * not checked.
	 */
	protected void validarNull(Ly_candidato entidade, boolean validaIdentity) {
		// concurso and candidato come first, so a record missing both reports concurso.
		obrigatorio(entidade.getConcurso(), "concurso");
		obrigatorio(entidade.getCandidato(), "candidato");
		obrigatorio(entidade.getArea(), "area");
		obrigatorio(entidade.getNome_compl(), "nome_compl");
		obrigatorio(entidade.getSexo(), "sexo");
		obrigatorio(entidade.getEndereco(), "endereco");
		obrigatorio(entidade.getEnd_num(), "end_num");
		obrigatorio(entidade.getMunicipio(), "municipio");
		obrigatorio(entidade.getCep(), "cep");
		obrigatorio(entidade.getCurso_superior(), "curso_superior");
		obrigatorio(entidade.getFumante(), "fumante");
		obrigatorio(entidade.getCanhoto(), "canhoto");
		obrigatorio(entidade.getInscr_internet(), "inscr_internet");
		obrigatorio(entidade.getSit_candidato_vest(), "sit_candidato_vest");
	}

	/**
	 * Checks follow column order and stop at the first field over its limit. Text fields compare
	 * their length, and numeric fields the length of their toString. Date columns such as dt_nasc,
	 * rg_dtexp and dt_inscricao have no size check.
	 */
	protected void validarTamanhoCampos(Ly_candidato entidade) {
		excede(entidade.getConcurso() != null && entidade.getConcurso().length() > 20, "concurso");
		excede(entidade.getCandidato() != null && entidade.getCandidato().length() > 20, "candidato");
		excede(entidade.getLingua() != null && entidade.getLingua().length() > 20, "lingua");
		excede(entidade.getArea() != null && entidade.getArea().length() > 20, "area");
		excede(entidade.getSala() != null && entidade.getSala().length() > 20, "sala");
		excede(entidade.getNome_compl() != null && entidade.getNome_compl().length() > 100, "nome_compl");
		excede(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50, "nome_abrev");
		excede(entidade.getMunicipio_nasc() != null && entidade.getMunicipio_nasc().length() > 20, "municipio_nasc");
		excede(entidade.getPais_nasc() != null && entidade.getPais_nasc().length() > 50, "pais_nasc");
		excede(entidade.getNacionalidade() != null && entidade.getNacionalidade().length() > 15, "nacionalidade");
		excede(entidade.getNome_pai() != null && entidade.getNome_pai().length() > 100, "nome_pai");
		excede(entidade.getNome_mae() != null && entidade.getNome_mae().length() > 100, "nome_mae");
		// sexo, bound as CHAR by ChamadaEP, may hold at most one character and is also required by
		// validarNull.
		excede(entidade.getSexo() != null && entidade.getSexo().length() > 1, "sexo");
		excede(entidade.getEstado_civil() != null && entidade.getEstado_civil().length() > 30, "estado_civil");
		excede(entidade.getEndereco() != null && entidade.getEndereco().length() > 50, "endereco");
		excede(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15, "end_num");
		excede(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50, "end_compl");
		excede(entidade.getBairro() != null && entidade.getBairro().length() > 50, "bairro");
		excede(entidade.getMunicipio() != null && entidade.getMunicipio().length() > 20, "municipio");
		// cep allows 9 characters, the T_CEP size, and is required too, so it must be present and
		// at most 9 long.
		excede(entidade.getCep() != null && entidade.getCep().length() > 9, "cep");
		excede(entidade.getFone() != null && entidade.getFone().length() > 30, "fone");
		excede(entidade.getRg_num() != null && entidade.getRg_num().length() > 20, "rg_num");
		excede(entidade.getRg_tipo() != null && entidade.getRg_tipo().length() > 15, "rg_tipo");
		excede(entidade.getRg_emissor() != null && entidade.getRg_emissor().length() > 15, "rg_emissor");
		// rg_uf takes at most 2 characters, so a three-letter value fails here.
		excede(entidade.getRg_uf() != null && entidade.getRg_uf().length() > 2, "rg_uf");
		// anoconcl_2g allows at most 4 characters in its text form, so 12345 fails.
		excede(entidade.getAnoconcl_2g() != null && entidade.getAnoconcl_2g().toString().length() > 4, "anoconcl_2g");
		excede(entidade.getCurso_superior() != null && entidade.getCurso_superior().length() > 1, "curso_superior");
		excede(entidade.getFumante() != null && entidade.getFumante().length() > 1, "fumante");
		excede(entidade.getCanhoto() != null && entidade.getCanhoto().length() > 1, "canhoto");
		excede(entidade.getTreineiro() != null && entidade.getTreineiro().length() > 1, "treineiro");
		// Averages are rounded to 4 decimals HALF_UP before digits are counted. 999.9999 has
		// precision 7 and passes, while 1000.0000 reaches 8 and fails, which leaves at most three
		// integer digits; 999.99995 also fails because it rounds up.
		excede(entidade.getMedia_padronizada() != null && entidade.getMedia_padronizada().setScale(4, RoundingMode.HALF_UP).precision() > 7, "media_padronizada");
		excede(entidade.getClassificacao() != null && entidade.getClassificacao().toString().length() > 10, "classificacao");
		excede(entidade.getClassif_curso() != null && entidade.getClassif_curso().toString().length() > 10, "classif_curso");
		excede(entidade.getDesclassificado() != null && entidade.getDesclassificado().length() > 1, "desclassificado");
		excede(entidade.getMotivo_desclassif() != null && entidade.getMotivo_desclassif().length() > 15, "motivo_desclassif");
		// Totals use 2 decimals and precision 10, which leaves eight integer digits: 12345678.90
		// passes and 123456789.00 fails.
		excede(entidade.getTotal_pontos() != null && entidade.getTotal_pontos().setScale(2, RoundingMode.HALF_UP).precision() > 10, "total_pontos");
		excede(entidade.getE_mail() != null && entidade.getE_mail().length() > 100, "e_mail");
		excede(entidade.getRegistro_enem() != null && entidade.getRegistro_enem().length() > 20, "registro_enem");
		// The same 4-decimal, 7-digit rule as media_padronizada.
		excede(entidade.getMedia_simples() != null && entidade.getMedia_simples().setScale(4, RoundingMode.HALF_UP).precision() > 7, "media_simples");
		excede(entidade.getUnidade() != null && entidade.getUnidade().length() > 20, "unidade");
		excede(entidade.getInscr_internet() != null && entidade.getInscr_internet().length() > 1, "inscr_internet");
		excede(entidade.getNota_final() != null && entidade.getNota_final().setScale(2, RoundingMode.HALF_UP).precision() > 10, "nota_final");
		excede(entidade.getSala_especial() != null && entidade.getSala_especial().length() > 30, "sala_especial");
		excede(entidade.getSit_candidato_vest() != null && entidade.getSit_candidato_vest().length() > 20, "sit_candidato_vest");
		excede(entidade.getSenha_web() != null && entidade.getSenha_web().length() > 10, "senha_web");
		excede(entidade.getBoleto_pago() != null && entidade.getBoleto_pago().length() > 1, "boleto_pago");
		// boleto_via, serie_cursando and etapa_ingresso share a 3-character limit on their text
		// form, so 999 passes and 1000 fails.
		excede(entidade.getBoleto_via() != null && entidade.getBoleto_via().toString().length() > 3, "boleto_via");
		// Allows 18 characters, the size listed for this numeric column in COLUNAS.
		excede(entidade.getBoleto_nosso_numero() != null && entidade.getBoleto_nosso_numero().toString().length() > 18, "boleto_nosso_numero");
		excede(entidade.getBoleto_cod_barras() != null && entidade.getBoleto_cod_barras().length() > 50, "boleto_cod_barras");
		excede(entidade.getBoleto_ipte() != null && entidade.getBoleto_ipte().length() > 100, "boleto_ipte");
		excede(entidade.getFone_comercial() != null && entidade.getFone_comercial().length() > 30, "fone_comercial");
		excede(entidade.getFone_celular() != null && entidade.getFone_celular().length() > 30, "fone_celular");
		excede(entidade.getFone_recado() != null && entidade.getFone_recado().length() > 30, "fone_recado");
		excede(entidade.getDdd_fone() != null && entidade.getDdd_fone().length() > 10, "ddd_fone");
		excede(entidade.getDdd_fone_comercial() != null && entidade.getDdd_fone_comercial().length() > 10, "ddd_fone_comercial");
		excede(entidade.getDdd_fone_celular() != null && entidade.getDdd_fone_celular().length() > 10, "ddd_fone_celular");
		excede(entidade.getDdd_fone_recado() != null && entidade.getDdd_fone_recado().length() > 10, "ddd_fone_recado");
		excede(entidade.getResp_quest_socecon() != null && entidade.getResp_quest_socecon().length() > 1, "resp_quest_socecon");
		excede(entidade.getEnviou_docs_correio() != null && entidade.getEnviou_docs_correio().length() > 1, "enviou_docs_correio");
		// cpf is compared as text of up to 14 characters, the T_CPF size.
		excede(entidade.getCpf() != null && entidade.getCpf().length() > 14, "cpf");
		excede(entidade.getOrigem_inscricao() != null && entidade.getOrigem_inscricao().length() > 40, "origem_inscricao");
		excede(entidade.getAluno() != null && entidade.getAluno().length() > 20, "aluno");
		excede(entidade.getAutenticacao() != null && entidade.getAutenticacao().length() > 100, "autenticacao");
		excede(entidade.getNecessidade_especial() != null && entidade.getNecessidade_especial().length() > 50, "necessidade_especial");
		excede(entidade.getCor_raca() != null && entidade.getCor_raca().length() > 50, "cor_raca");
		excede(entidade.getBoleto_valor() != null && entidade.getBoleto_valor().setScale(2, RoundingMode.HALF_UP).precision() > 10, "boleto_valor");
		// obs takes up to 4000 characters, while observacao, a separate column, takes 100.
		excede(entidade.getObs() != null && entidade.getObs().length() > 4000, "obs");
		excede(entidade.getBoleto_tipo_pagamento() != null && entidade.getBoleto_tipo_pagamento().length() > 15, "boleto_tipo_pagamento");
		excede(entidade.getBoleto_valor_pago() != null && entidade.getBoleto_valor_pago().setScale(2, RoundingMode.HALF_UP).precision() > 10, "boleto_valor_pago");
		// local_inscricao has the only 180-character limit here.
		excede(entidade.getLocal_inscricao() != null && entidade.getLocal_inscricao().length() > 180, "local_inscricao");
		excede(entidade.getModo_selecao() != null && entidade.getModo_selecao().length() > 20, "modo_selecao");
		excede(entidade.getModo_selecao_orig() != null && entidade.getModo_selecao_orig().length() > 20, "modo_selecao_orig");
		// horario_prova may have up to 10 characters in its text form; it is also one half of the
		// LY_CONCURSO_AGENDA parent key.
		excede(entidade.getHorario_prova() != null && entidade.getHorario_prova().toString().length() > 10, "horario_prova");
		excede(entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20, "unidade_fisica");
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		excede(entidade.getTurno() != null && entidade.getTurno().length() > 20, "turno");
		excede(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20, "curriculo");
		excede(entidade.getCpf_proprio() != null && entidade.getCpf_proprio().length() > 1, "cpf_proprio");
		excede(entidade.getTipo_ingresso() != null && entidade.getTipo_ingresso().length() > 20, "tipo_ingresso");
		excede(entidade.getFormacao_pai() != null && entidade.getFormacao_pai().length() > 20, "formacao_pai");
		excede(entidade.getFormacao_mae() != null && entidade.getFormacao_mae().length() > 20, "formacao_mae");
		excede(entidade.getSerie_cursando() != null && entidade.getSerie_cursando().toString().length() > 3, "serie_cursando");
		excede(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20, "outra_faculdade");
		excede(entidade.getClassif_concurso() != null && entidade.getClassif_concurso().toString().length() > 10, "classif_concurso");
		excede(entidade.getColaborador() != null && entidade.getColaborador().length() > 20, "colaborador");
		excede(entidade.getNr_ficha() != null && entidade.getNr_ficha().length() > 20, "nr_ficha");
		excede(entidade.getDoc_entregue() != null && entidade.getDoc_entregue().length() > 1, "doc_entregue");
		excede(entidade.getIsento() != null && entidade.getIsento().length() > 1, "isento");
		excede(entidade.getIsento_motivo() != null && entidade.getIsento_motivo().length() > 60, "isento_motivo");
		excede(entidade.getEtapa_ingresso() != null && entidade.getEtapa_ingresso().toString().length() > 3, "etapa_ingresso");
		excede(entidade.getEtapa_situacao() != null && entidade.getEtapa_situacao().length() > 20, "etapa_situacao");
		excede(entidade.getTipo_cred() != null && entidade.getTipo_cred().length() > 20, "tipo_cred");
		excede(entidade.getObservacao() != null && entidade.getObservacao().length() > 100, "observacao");
		// entrevistador is measured through toString, like the numeric fields, against the 15
		// listed for T_NUMFUNC.
		excede(entidade.getEntrevistador() != null && entidade.getEntrevistador().toString().length() > 15, "entrevistador");
		excede(entidade.getInstituicao_anterior() != null && entidade.getInstituicao_anterior().length() > 20, "instituicao_anterior");
		// pessoa is measured through toString against 10 characters, like the other T_NUMERO
		// columns.
		excede(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10, "pessoa");
		excede(entidade.getEvento() != null && entidade.getEvento().length() > 20, "evento");
		excede(entidade.getEvento_compl() != null && entidade.getEvento_compl().length() > 50, "evento_compl");
		excede(entidade.getLote_contabil() != null && entidade.getLote_contabil().toString().length() > 10, "lote_contabil");
		excede(entidade.getConcurso_ant() != null && entidade.getConcurso_ant().length() > 20, "concurso_ant");
		excede(entidade.getCurso_ant() != null && entidade.getCurso_ant().length() > 50, "curso_ant");
		excede(entidade.getPassaporte() != null && entidade.getPassaporte().length() > 50, "passaporte");
		excede(entidade.getEnd_pais() != null && entidade.getEnd_pais().length() > 50, "end_pais");
		// The ten flexible fields take up to 2000 characters each.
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
	}

	/**
	 * The key campo.<name>.nao.informado finds its default text in getErrorMessage because campo
	 * is the lowercase column name.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Callers evaluate the condition themselves, so their null guards keep getters' values from
	 * being dereferenced when null.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Insertion checks the new entity, removal the old one, and update both, with the new one
	 * first so its errors are reported before the stored record's. Other operations are not
	 * checked.
	 */
	@Override
	protected void validarCampos(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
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
	 * Unlike the boleto base, insertion also checks the PK: a non-null PK that is already present
	 * raises candidato.ja.cadastrado.
	 */
	@Override
	protected void validarPrimaryKey(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs the old PK to be set and to exist; a null PK fails without querying.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_candidato.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "candidato.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update only a set PK is checked, so a null new PK passes.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_candidato.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "candidato.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_candidato.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "candidato.ja.cadastrado"));
			}
		}
	}

	/**
	 * Parent lookups run on insertion and update only. On insertion the old values are null but
	 * never compared, because inalterado starts false.
	 */
	@Override
	protected void validarForeignKey(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// A candidate's aluno must exist in LY_ALUNO, while referencia below blocks removal when
		// LY_ALUNO points back to this candidate.
		estrangeira(operacao, "Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ", "aluno", entidadeNova.getAluno(), alteracao ? entidadeVelha.getAluno() : null);
		// concurso and area must both be set for LY_AREA_CONCURSO to be queried; a null area skips
		// the pair.
		estrangeira(operacao, "AreaConcurso", " SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE  LY_AREA_CONCURSO.CONCURSO = :concurso   AND  LY_AREA_CONCURSO.AREA = :area ", "concurso", entidadeNova.getConcurso(), alteracao ? entidadeVelha.getConcurso() : null, "area", entidadeNova.getArea(), alteracao ? entidadeVelha.getArea() : null);
		estrangeira(operacao, "Colaborador", " SELECT DISTINCT 1 FROM LY_COLABORADOR WHERE  LY_COLABORADOR.COLABORADOR = :colaborador ", "colaborador", entidadeNova.getColaborador(), alteracao ? entidadeVelha.getColaborador() : null);
		// With horario_prova null, the whole pair is skipped even though concurso is set; concurso
		// alone is still checked against LY_CONCURSO at the end.
		estrangeira(operacao, "ConcursoAgenda", " SELECT DISTINCT 1 FROM LY_CONCURSO_AGENDA WHERE  LY_CONCURSO_AGENDA.HORARIO_PROVA = :horario_prova   AND  LY_CONCURSO_AGENDA.CONCURSO = :concurso ", "horario_prova", entidadeNova.getHorario_prova(), alteracao ? entidadeVelha.getHorario_prova() : null, "concurso", entidadeNova.getConcurso(), alteracao ? entidadeVelha.getConcurso() : null);
		// Both instituicao fields are looked up in LY_INSTITUICAO.OUTRA_FACULDADE and share the
		// parent name Instituicao, so both raise the same message key.
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ", "outra_faculdade", entidadeNova.getOutra_faculdade(), alteracao ? entidadeVelha.getOutra_faculdade() : null);
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :instituicao_anterior ", "instituicao_anterior", entidadeNova.getInstituicao_anterior(), alteracao ? entidadeVelha.getInstituicao_anterior() : null);
		estrangeira(operacao, "LinguaVest", " SELECT DISTINCT 1 FROM LY_LINGUA_VEST WHERE  LY_LINGUA_VEST.LINGUA = :lingua ", "lingua", entidadeNova.getLingua(), alteracao ? entidadeVelha.getLingua() : null);
		// Runs last, so a bad concurso on insertion is reported as AreaConcurso, or as
		// ConcursoAgenda when that pair is complete, before this line is reached.
		estrangeira(operacao, "Concurso", " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ", "concurso", entidadeNova.getConcurso(), alteracao ? entidadeVelha.getConcurso() : null);
	}

	/**
	 * Only removal checks children. Each query uses the old entity's concurso and candidato, and
	 * the first table with a match decides the message.
	 */
	@Override
	protected void validarReferencias(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// The pairs go into a map by name, so their order in the call does not matter, as with the
		// concurso-first calls below.
		referencia("AgendamentoProvaCandidato", " SELECT DISTINCT 1 FROM LY_AGENDAMENTO_PROVA_CANDIDATO WHERE  LY_AGENDAMENTO_PROVA_CANDIDATO.CANDIDATO = :candidato   AND  LY_AGENDAMENTO_PROVA_CANDIDATO.CONCURSO = :concurso ", "candidato", entidadeVelha.getCandidato(), "concurso", entidadeVelha.getConcurso());
		referencia("Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.CONCURSO = :concurso   AND  LY_ALUNO.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		referencia("Avaliador", " SELECT DISTINCT 1 FROM LY_AVALIADOR WHERE  LY_AVALIADOR.CONCURSO = :concurso   AND  LY_AVALIADOR.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		referencia("EmailLoteDest", " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.CONCURSO = :concurso   AND  LY_EMAIL_LOTE_DEST.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		referencia("EntrevistaCandidato", " SELECT DISTINCT 1 FROM LY_ENTREVISTA_CANDIDATO WHERE  LY_ENTREVISTA_CANDIDATO.CANDIDATO = :candidato   AND  LY_ENTREVISTA_CANDIDATO.CONCURSO = :concurso ", "candidato", entidadeVelha.getCandidato(), "concurso", entidadeVelha.getConcurso());
		referencia("Especial", " SELECT DISTINCT 1 FROM LY_ESPECIAL WHERE  LY_ESPECIAL.CONCURSO = :concurso   AND  LY_ESPECIAL.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		referencia("EventoRelac", " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.CANDIDATO = :candidato   AND  LY_EVENTO_RELAC.CONCURSO = :concurso ", "candidato", entidadeVelha.getCandidato(), "concurso", entidadeVelha.getConcurso());
		referencia("HistInscronline", " SELECT DISTINCT 1 FROM LY_HIST_INSCRONLINE WHERE  LY_HIST_INSCRONLINE.CONCURSO = :concurso   AND  LY_HIST_INSCRONLINE.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		referencia("ListaEspera", " SELECT DISTINCT 1 FROM LY_LISTA_ESPERA WHERE  LY_LISTA_ESPERA.CANDIDATO = :candidato   AND  LY_LISTA_ESPERA.CONCURSO = :concurso ", "candidato", entidadeVelha.getCandidato(), "concurso", entidadeVelha.getConcurso());
		referencia("NotasVest", " SELECT DISTINCT 1 FROM LY_NOTAS_VEST WHERE  LY_NOTAS_VEST.CANDIDATO = :candidato   AND  LY_NOTAS_VEST.CONCURSO = :concurso ", "candidato", entidadeVelha.getCandidato(), "concurso", entidadeVelha.getConcurso());
		referencia("OpcoesProcSeletivo", " SELECT DISTINCT 1 FROM LY_OPCOES_PROC_SELETIVO WHERE  LY_OPCOES_PROC_SELETIVO.CONCURSO = :concurso   AND  LY_OPCOES_PROC_SELETIVO.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
		// The last check: a match here gives the key prefix +
		// remocao.nao.permitida.existe.candidato.associado.a.salaetapacand.
		referencia("SalaEtapaCand", " SELECT DISTINCT 1 FROM LY_SALA_ETAPA_CAND WHERE  LY_SALA_ETAPA_CAND.CONCURSO = :concurso   AND  LY_SALA_ETAPA_CAND.CANDIDATO = :candidato ", "concurso", entidadeVelha.getConcurso(), "candidato", entidadeVelha.getCandidato());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		Map<String, Object> params = new HashMap<String, Object>();
		// inalterado can only start true on update; && stops calling equals once it is false, so
		// an insertion's null old values are never compared.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// Any null new value ends the check with no query, even when other key columns
			// changed; e.g. concurso set but area null skips LY_AREA_CONCURSO.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// The new value is non-null here, so equals cannot throw on it, and a null old value
			// counts as a change.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			// The names match the SQL's named placeholders, so :concurso takes the value stored
			// under concurso.
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// E.g. an update that keeps concurso and changes area makes inalterado false, so
		// LY_AREA_CONCURSO is queried with the new concurso and area.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// op is the operation's toString lowercased; only insercao selects Inserção in the
			// fallback, and anything else prints Alteração.
			String op = operacao.toString().toLowerCase();
			// E.g. an insertion with an unknown lingua builds prefix +
			// insercao.nao.permitida.nao.existe.linguavest.associado.a.candidato when toString
			// gives INSERCAO.
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.candidato";
			String texto = getErrorMessage(chave);
			// A registered text is used as is; otherwise the fallback names the parent as given,
			// e.g. LinguaVest.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Candidato.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Values are not screened for null, so the query always runs with the old entity's values.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any matching child row throws, so removal stops at the first table that refers to the
		// record.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// Key e.g. prefix + remocao.nao.permitida.existe.candidato.associado.a.notasvest, with
			// the child name lowercased.
			String chave = PREFIXO + "remocao.nao.permitida.existe.candidato.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Candidato associado a " + filha + ".");
		}
	}

	/**
	 * saida true lets the EP's returned values replace all 123 columns of the entity. The hook
	 * returns the EP's message text, or null without an EP.
	 */
	@Override
	protected String executePrI(Ly_candidato entidade) {
		return ep("a_APrI_LY_CANDIDATO", null, entidade, true);
	}

	/**
	 * saida false: the EP only receives the values, and nothing is read back.
	 */
	@Override
	protected String executePoI(Ly_candidato entidade) {
		return ep("a_APoI_LY_CANDIDATO", null, entidade, false);
	}

	/**
	 * The hook receives nova before velha, but ep takes velha first. The call therefore binds the
	 * message, 123 old values, then 123 new ones: 247 parameters.
	 */
	@Override
	protected String executePrU(Ly_candidato entidadeNova, Ly_candidato entidadeVelha) {
		return ep("a_APrU_LY_CANDIDATO", entidadeVelha, entidadeNova, true);
	}

	/**
	 * The same parameter layout as executePrU, without copying outputs back.
	 */
	@Override
	protected String executePoU(Ly_candidato entidadeNova, Ly_candidato entidadeVelha) {
		return ep("a_APoU_LY_CANDIDATO", entidadeVelha, entidadeNova, false);
	}

	/**
	 * executePrD gets one entity, passed as nova with no velha, so one set of 123 values follows
	 * the message parameter; saida copies outputs back into it.
	 */
	@Override
	protected String executePrD(Ly_candidato entidade) {
		return ep("a_APrD_LY_CANDIDATO", null, entidade, true);
	}

	/**
	 * Values go in, and nothing is read back.
	 */
	@Override
	protected String executePoD(Ly_candidato entidade) {
		return ep("a_APoD_LY_CANDIDATO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_candidato velha, Ly_candidato nova, boolean saida) {
		// existeEP decides whether any call happens; without an EP the hook returns null and the
		// entity stays untouched.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
