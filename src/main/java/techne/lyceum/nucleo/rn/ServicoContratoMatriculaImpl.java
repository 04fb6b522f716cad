/*
 * Generates a student's enrollment contract from a stored template, records whether it was
 * accepted along with its image, and archives and deletes contracts when they are redone.
 * gerarContratoAluno drives the main path. It can first remove the previous contract. It then
 * finds or creates the first-installment boleto through buscaBoleto and geraBoleto, which fill a
 * BoletoContratoTD with amounts and discounts. preencherColecaoContrato turns student, guardian
 * and boleto data into a map of tag names to values. geraContrato picks the curriculum contract
 * row with the highest chave, loads its template from LY_CONTRATO and fills the tags, through an
 * Aspose.Words mail merge for Word files or through HtmlParser for HTML. The aceitarContratoAluno
 * variants insert or update the LY_CONTRATO_ALUNO row and its LY_CONTRATO_ALUNO_IMG image with a
 * hash of the HTML, while removerContrato copies both rows into the removed-contract tables under
 * one new chave before deleting them.
 */
package techne.lyceum.nucleo.rn;

import com.aspose.words.Document;
import com.aspose.words.HtmlSaveOptions;
import com.aspose.words.License;
import com.aspose.words.SaveFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DB;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.nucleo.modelo.ContrAluImgRemov;
import techne.lyceum.nucleo.modelo.ContrAluImgRemovId;
import techne.lyceum.nucleo.modelo.ContratoAluno;
import techne.lyceum.nucleo.modelo.ContratoAlunoImg;
import techne.lyceum.nucleo.modelo.ContratoRemovido;
import techne.lyceum.nucleo.modelo.ContratoRemovidoId;
import techne.lyceum.nucleo.modelo.OfertaCurso;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.BoletoContratoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.GeradorHash;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

@Service("servicoContratoMatricula")
public class ServicoContratoMatriculaImpl implements ServicoContratoMatricula {

	/**
	 * Shared data access for every SQL query, lookup by id, insert, update and removal in this
	 * class, and the target of rollBack in gerarContratoAlunoRollback.
	 */
	private Repositorio repositorio;

	/**
	 * Used only by geraContrato, to fetch the extra tag values from a_TAGS_CUSTOM_CONTRATO that
	 * are merged over the caller's tags.
	 */
	private DB db;

	private ServicoMatricula servicoMatricula;

	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;

	private ServicoBoleto servicoBoleto;

	private ServicoData servicoData;

	private ServicoSecretariaVirtual servicoSecretariaVirtual;

	private ServicoAluno servicoAluno;

	/**
	 * Fills the tags of contracts whose template extension is HTML or null; Word templates go
	 * through gerarContratoComTags instead.
	 */
	private HtmlParser htmlParser;

	/**
	 * Static holder of the Aspose.Words license; gerarContratoComTags replaces it and applies the
	 * license file again on every call, before opening any document.
	 */
	private static License licencaAspose;


	/**
	 * Writes image rows that also carry the binary contract file (non-HTML extensions); image rows
	 * holding only HTML go through repositorio instead.
	 */
	private ServicoContratoAlunoImgDAO servicoContratoAlunoImgDAO;

	/**
	 * Injected on the field, unlike the other collaborators; it supplies the enrollment year and
	 * period used by the first aceitarContratoAluno.
	 */
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;

	/**
	 * The other collaborators are injected through these setters, and the business methods below
	 * assume all of them are set.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setDB(DB db) {
		this.db = db;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
		this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
	}

	@Autowired
	public void setServicoBoleto(ServicoBoleto servicoBoleto) {
		this.servicoBoleto = servicoBoleto;
	}

	@Autowired
	public void setServicoContratoAlunoImgDAO(ServicoContratoAlunoImgDAO servicoContratoAlunoImgDAO) {
		this.servicoContratoAlunoImgDAO = servicoContratoAlunoImgDAO;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoSecretariaVirtual(ServicoSecretariaVirtual servicoSecretariaVirtual) {
		this.servicoSecretariaVirtual = servicoSecretariaVirtual;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setHtmlParser(HtmlParser htmlParser) {
		this.htmlParser = htmlParser;
	}

	/**
	 * Returns the id of the first row from listarContratosAluno, which lists only accepted
	 * contracts, newest first. When ano or periodo is null the period filter is dropped, so the
	 * result is the student's most recent accepted contract of any period. It is null when there
	 * is none.
	 */
	@Override
	public Long obterIdContratoAlunoAceito(String codAluno, Short ano, Byte periodo) {

		Long idContratoAluno = null;

		List<DataMap> contratoAlunoAceito = listarContratosAluno(codAluno, ano, periodo);

		if ((contratoAlunoAceito != null) && !contratoAlunoAceito.isEmpty()) {
			idContratoAluno = contratoAlunoAceito.get(0).getLong("idContratoAluno");
		}

		return idContratoAluno;
	}

	/**
	 * Loads the stored image of one contract together with the student and period of its
	 * LY_CONTRATO_ALUNO row. Because of the inner join, an image whose contract row no longer
	 * exists is not found. A null id is rejected before any query runs.
	 */
	@Override
	public DataMap obterContratoAlunoImagem(Long idContratoAluno) {

		DataMap contratoAlunoImagem = new DataMap();
		if (idContratoAluno == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Contrato do Aluno"));
		}

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("idContratoAluno", idContratoAluno);

		// The imagem column is read twice, under imagem and imagemHTML, so callers can use either
		// key; aluno, ano and semestre come from the contract row and are what
		// inserirContratoAlunoImagemRemovido copies into the archive key.
		StringBuilder consulta = new StringBuilder(" SELECT cai.imagem AS imagem, ");
		consulta.append(" cai.imagem AS imagemHTML, ");
		consulta.append(" cai.CODIGO_HASH AS codigoHash, ");
		consulta.append(" ca.aluno AS aluno, ");
		consulta.append(" ca.ano AS ano, ");
		consulta.append(" ca.PERIODO AS semestre, ");
		consulta.append(" cai.imagem_bin AS imagemBin, ");
		consulta.append(" cai.extensao_bin AS extensaoBin ");
		consulta.append(" FROM LY_CONTRATO_ALUNO_IMG cai ");
		consulta.append(" inner JOIN LY_CONTRATO_ALUNO ca ");
		consulta.append(" on ca.ID_CONTRATO_ALUNO = cai.ID_CONTRATO_ALUNO ");
		consulta.append(" WHERE cai.ID_CONTRATO_ALUNO = :idContratoAluno ");

		// Realiza a busca da imagem na base de dados.
		contratoAlunoImagem = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);

		return contratoAlunoImagem;
	}

	/**
	 * Efetua a substituicao das tags para montar o contrato.
	 */
	@Override
	public DataMap geraContrato(String codAluno, Short anoMatricula, Byte periodoMatricula, boolean progressaoJaRealizada, boolean ehMatriculaOnline, Long ofertaCurso, DataMap tagsParametros, boolean geraEmHtml) {

		// The result holds htmlContrato (a byte array of HTML for Word templates when geraEmHtml
		// is set, a String for HTML templates), byteContrato with the file to store, and
		// extensaoContrato. The period and serie are resolved first, then the curriculum contract
		// is chosen and its template is loaded and filled.
		DataMap geraContrato = new DataMap();

		// Valor padrao da serie, usado caso o aluno nao tenha serie informada
		Short serie = 0;

		DataMap dadosGradeAlunoEnsBasico = null;
		// The serie and grade lookup need a student and a full period; without codAluno the
		// curriculum is later found through ofertaCurso, with serie forced to 1.
		if ((codAluno != null) && (!codAluno.isEmpty()) && (anoMatricula != null) && (periodoMatricula != null)) {
			// For online enrollment the Vb_opcoes_ingresso procedure runs with only the student
			// set. Its output year, semester and progression flag replace the arguments, but only
			// when it also returns a non-empty message.
			if (ehMatriculaOnline) {
				Vb_opcoes_ingresso.Params parametros = new Vb_opcoes_ingresso.Params();
				parametros.setP_aluno(codAluno);
				parametros.setP_ano(null);
				parametros.setP_boleto_sem_aceite("");
				parametros.setP_contrato_sem_boleto("");
				parametros.setP_imprime_contrato("");
				parametros.setP_msg("");
				parametros.setP_progressaojarealizada(null);
				parametros.setP_semestre(null);
				parametros.setP_ver_curriculo(null);
				parametros.setP_ver_curso(null);
				parametros.setP_ver_turno(null);
				parametros.setP_ver_unidade_fisica(null);
				Vb_opcoes_ingresso.execute(repositorio, parametros);
				String msg = parametros.getP_msg();

				if ((msg != null) && (!msg.isEmpty())) {
					if (parametros.getP_ano() != null) {
						anoMatricula = parametros.getP_ano().shortValue();
					}
					if (parametros.getP_semestre() != null) {
						periodoMatricula = parametros.getP_semestre().byteValue();
					}
					if (parametros.getP_progressaojarealizada() != null) {
						// 'S' in any case sets the flag; any other non-null value clears it,
						// overriding what the caller passed.
						progressaoJaRealizada = "S".equalsIgnoreCase(parametros.getP_progressaojarealizada());
					}
				}
			}

			DataMap ly_aluno = servicoAluno.obterDadosGeraisAluno(codAluno);
			// The student counts as an entrant when the enrollment year equals ano_ingresso and
			// the period equals sem_ingresso. periodoMatricula is widened to Short because the
			// stored semester is read as Short; a Byte compared directly with a Short would never
			// be equal.
			boolean alunoIngressante = anoMatricula.equals(ly_aluno.getShort("ano_ingresso")) && Short.valueOf(periodoMatricula.shortValue()).equals(ly_aluno.getShort("sem_ingresso"));

			// serie keeps its default 0 when the student has none; otherwise the stored value is
			// parsed as a Short, so it must be numeric text.
			serie = ly_aluno.get("serie") != null ? Short.parseShort(ly_aluno.get("serie").toString()) : serie;
			dadosGradeAlunoEnsBasico = servicoMatricula.obterDadosPreMatriculaGradeAluno(codAluno, anoMatricula, periodoMatricula);

			// For a continuing student with no basic-education pre-enrollment grade and no
			// progression done yet, the serie comes from obterSerieGrade when that returns one.
			// Otherwise the student's own serie stays.
			if (!progressaoJaRealizada && !alunoIngressante && ((dadosGradeAlunoEnsBasico == null) || dadosGradeAlunoEnsBasico.isEmpty())) {
				DataMap serieGrade = servicoMatricula.obterSerieGrade(codAluno, serie);
				if (serieGrade != null) {
					serie = serieGrade.getShort("serie") != null ? serieGrade.getShort("serie") : serie;
				}
			}
		}

		boolean temBolsaProuniAtiva = false;
		// The Prouni flag turns true only when obterBolsaProuni reports a quantidadeAlunos above
		// zero; it selects the prouni = 'S' or 'N' contract rows in the curriculum queries.
		if ((codAluno != null) && !codAluno.isEmpty()) {
			DataMap bolsaProuni = servicoMatricula.obterBolsaProuni(anoMatricula, periodoMatricula, codAluno);
			if (bolsaProuni != null) {
				temBolsaProuniAtiva = (bolsaProuni.get("quantidadeAlunos") != null) && (Long.parseLong(bolsaProuni.get("quantidadeAlunos").toString()) > 0) ? true : temBolsaProuniAtiva;
			}
		}

		DataMap curriculoContrato;
		// A basic-education grade row supplies its own CURSO, TURNO, CURRICULO and SERIE, so that
		// lookup ignores the student's stored curriculum. Otherwise the student's curriculum, or
		// the course offering, is used together with the resolved serie.
		if ((dadosGradeAlunoEnsBasico != null) && !dadosGradeAlunoEnsBasico.isEmpty()) {
			curriculoContrato = obterCurriculoContratoEnsBasico(codAluno, dadosGradeAlunoEnsBasico.get("CURSO").toString(), dadosGradeAlunoEnsBasico.get("TURNO").toString(), dadosGradeAlunoEnsBasico.get("CURRICULO").toString(), Short.parseShort(dadosGradeAlunoEnsBasico.get("SERIE").toString()), temBolsaProuniAtiva);
		} else {
			curriculoContrato = obterCurriculoContrato(codAluno, serie, ofertaCurso, temBolsaProuniAtiva);
		}

		if ((curriculoContrato != null) && !curriculoContrato.isEmpty()) {

			// The chosen curriculum row names the contract code; a null code still queries
			// LY_CONTRATO and then ends in the not-found error.
			DataMap contrato = obterContrato(curriculoContrato.get("contrato") != null ? curriculoContrato.get("contrato").toString() : null);

			if ((contrato != null) && !contrato.isEmpty()) {
				// Se as tags estiverem nulas, cria um DataMap vazio
				if (tagsParametros == null) {
					tagsParametros = new DataMap();
				}

				// putAll writes into the caller's map when one was passed, and custom tag values
				// override any value of the same name already set, for instance by
				// preencherColecaoContrato.
				tagsParametros.putAll(db.busca("a_TAGS_CUSTOM_CONTRATO", codAluno, anoMatricula, periodoMatricula, curriculoContrato.getInteger("chave"), ofertaCurso));

				String htmlContrato = null;
				byte[] byteContrato = null;

				// Any non-null extension other than HTML (compared case-insensitively) is treated
				// as a Word file for mail merge; a null extension falls to the HTML branch.
				if ((contrato.getString("extensao") != null) && !contrato.getString("extensao").toUpperCase().equals("HTML")) {

					// Troca as tags no contrato no formato do arquivo original.
					byteContrato = (byte[]) contrato.get("documento");

					// Atribui o conteudo ao datamap na chave htmlContrato para que seja aprsentado em tela, caso solicitado.
					if (geraEmHtml) {
						// Each call starts again from the original template bytes, so the HTML
						// preview and the stored file are merged independently from the same
						// template.
						geraContrato.put("htmlContrato", (byte[]) gerarContratoComTags(tagsParametros, byteContrato, contrato.getString("extensao"), true).get("conteudo"));
					}

					// Atribui o mesmo contrato para ser salvo no banco de dados no formato do arquivo original.
					// htmlParser.trocaTagsHtml() => Este eh o metodo que deve ser utilizado caso o contrato seja um html.
					geraContrato.put("byteContrato", (byte[]) gerarContratoComTags(tagsParametros, byteContrato, contrato.getString("extensao"), false).get("conteudo"));
					geraContrato.put("extensaoContrato", contrato.getString("extensao"));

				} else {

					// getBytes uses the platform default charset, so for HTML templates the stored
					// byteContrato depends on the JVM's encoding.
					htmlContrato = htmlParser.trocaTagsHtml(tagsParametros, (byte[]) contrato.get("documento"));
					geraContrato.put("htmlContrato", htmlContrato);
					geraContrato.put("byteContrato", htmlContrato.getBytes());
					geraContrato.put("extensaoContrato", "HTML");

				}
				return geraContrato;
			} else {
				// Reached when the contract code from the curriculum row has no LY_CONTRATO row.
				throw new LyceumException(MensagemLyceum.get("aonlineSecretariaVirtual.contrato.nao.encontrado"));
			}

		} else {
			// Reached when no curriculum contract matches the course, shift, curriculum, serie and
			// Prouni flag, or when neither codAluno nor ofertaCurso was given.
			throw new LyceumException(MensagemLyceum.get("aonlineSecretariaVirtual.contrato.curriculo"));
		}
	}

	/**
	 * Troca as tags no documento original por valores fornecidos no map e devolve o conteudo em bytes.
	 */
	@Override
	public DataMap gerarContratoComTags(DataMap tagsParametros, byte[] documentoOriginal, String extensaoDocumentoOriginal, Boolean gerarEmHtml) {

		// Null or empty tags are rejected before the license or the document is touched.
		if (Validacoes.ehNullOuVazio(tagsParametros)) {
			throw new RuntimeException(String.format("Os dados do Contrato não foram encontrados. Favor contate a Secretaria."));
		}

		ByteArrayInputStream inputStream;

		DataMap dmFinal = new DataMap();

		String codExtensaoArquivoOriginal = null;

		byte[] arquivoOriginal;

		// Licenca do componente Aspose Words.
		try {
			// The license is read from a resource file next to this class; any exception while
			// loading it becomes a RuntimeException carrying its message.
			licencaAspose = new License();
			licencaAspose.setLicense(this.getClass().getResourceAsStream("Aspose.Words.lic"));
		} catch (Exception le) {
			throw new RuntimeException(String.format("Não foi posível encontrar a licença do componente word: %s", le.getMessage()));
		}

		// Only a non-empty byte array is accepted as the template.
		if (!Validacoes.ehNullOuVazio(documentoOriginal)) {
			arquivoOriginal = documentoOriginal;
		} else {
			throw new RuntimeException(String.format("Não foi possível encontrar o documento Word. Favor contate a secretaria!"));
		}

		codExtensaoArquivoOriginal = extensaoDocumentoOriginal;

		// Realiza a substituicao das tags por valores fornecidos no map.
		try {
			inputStream = new ByteArrayInputStream(arquivoOriginal);

			Document doc = new Document(inputStream);

			// The two arrays run in parallel: the value at index i fills the merge field named at
			// index i. Adding a tag means extending both arrays and their size of 69 together.
			// Tags in the map that are not among these names, such as ALUNO or DD, are not merged
			// into Word templates.
			String[] nomeCampos = new String[69];
			Object[] valoresCampos = new Object[69];

			nomeCampos[0] = "RG_ALU";
			nomeCampos[1] = "RG_TIPO_ALU";
			nomeCampos[2] = "RG_EMISSOR_ALU";
			nomeCampos[3] = "RG_UF_ALU";
			nomeCampos[4] = "RG_DTEXP_ALU";
			nomeCampos[5] = "CPF_ALU";
			nomeCampos[6] = "CEP";
			nomeCampos[7] = "ALUNO_PAI";
			nomeCampos[8] = "ALUNO_MAE";
			nomeCampos[9] = "DT_NASC";
			nomeCampos[10] = "SEXO";
			nomeCampos[11] = "MUNICIPIO_NASC";
			nomeCampos[12] = "UF_NASC";
			nomeCampos[13] = "ENDERECO";
			nomeCampos[14] = "FONE_ALUNO";
			nomeCampos[15] = "SERIE";
			nomeCampos[16] = "NOME_TURNO";
			nomeCampos[17] = "UNID_FIS";
			nomeCampos[18] = "UNID_FIS_NOME";
			nomeCampos[19] = "UNID_FIS_NOME_ABREV";
			nomeCampos[20] = "UNID_FIS_MUNICIPIO";
			nomeCampos[21] = "UNID_FIS_UF";
			nomeCampos[22] = "VALOR";
			nomeCampos[23] = "VALOREXT";
			nomeCampos[24] = "DT_VENCIMENTO";
			nomeCampos[25] = "DIA_VENCIMENTO";
			nomeCampos[26] = "VR_DESC_ANT1";
			nomeCampos[27] = "DT_DESC_ANT1";
			nomeCampos[28] = "VR_DESC_ANT2";
			nomeCampos[29] = "DT_DESC_ANT2";
			nomeCampos[30] = "VR_DESC_ANT3";
			nomeCampos[31] = "DT_DESC_ANT3";
			nomeCampos[32] = "VALOR_DIVIDA";
			nomeCampos[33] = "VALOR_DIVIDA_EXT";
			nomeCampos[34] = "VALOR_DIVIDA_TOTAL";
			nomeCampos[35] = "VALOR_DIVIDA_TOTAL_EXT";
			nomeCampos[36] = "VALOR_BOLSA";
			nomeCampos[37] = "VALOR_BOLSA_EXT";
			nomeCampos[38] = "VALOR_COM_BOLSA";
			nomeCampos[39] = "VALOR_COM_BOLSA_EXT";
			nomeCampos[40] = "VALOR_DESC1";
			nomeCampos[41] = "DESC_PLAN";
			nomeCampos[42] = "VALOR_HORA_AULA";
			nomeCampos[43] = "VALOR_HORA_AULA_EXT";
			nomeCampos[44] = "RESP";
			nomeCampos[45] = "NOME_RESP";
			nomeCampos[46] = "RESPID";
			nomeCampos[47] = "RESPCPF";
			nomeCampos[48] = "RESP_END";
			nomeCampos[49] = "RESP_ENDERECO";
			nomeCampos[50] = "RESP_END_NUM";
			nomeCampos[51] = "RESP_END_COMPL";
			nomeCampos[52] = "RESP_BAIRRO";
			nomeCampos[53] = "RESP_CIDADE";
			nomeCampos[54] = "RESP_UF";
			nomeCampos[55] = "RESP_NACIONALIDADE";
			nomeCampos[56] = "RESP_RGNUM";
			nomeCampos[57] = "RESP_RGTIPO";
			nomeCampos[58] = "RESP_RGEMISSOR";
			nomeCampos[59] = "RESP_RGUF";
			nomeCampos[60] = "RESP_RGDTEXP";
			nomeCampos[61] = "RESP_ESTCIVIL";
			nomeCampos[62] = "FONE";
			nomeCampos[63] = "RESPFONECOM";
			nomeCampos[64] = "RESPEMAILCOM";
			nomeCampos[65] = "RESPPROFISSAO";
			nomeCampos[66] = "CELULAR";
			nomeCampos[67] = "RESP_PARENTESCO";
			nomeCampos[68] = "RESPDTNASC";

			// Each value is taken from the map under the same name as the field at the same index.
			valoresCampos[0] = tagsParametros.get("RG_ALU");
			valoresCampos[1] = tagsParametros.get("RG_TIPO_ALU");
			valoresCampos[2] = tagsParametros.get("RG_EMISSOR_ALU");
			valoresCampos[3] = tagsParametros.get("RG_UF_ALU");
			valoresCampos[4] = tagsParametros.get("RG_DTEXP_ALU");
			valoresCampos[5] = tagsParametros.get("CPF_ALU");
			valoresCampos[6] = tagsParametros.get("CEP");
			valoresCampos[7] = tagsParametros.get("ALUNO_PAI");
			valoresCampos[8] = tagsParametros.get("ALUNO_MAE");
			valoresCampos[9] = tagsParametros.get("DT_NASC");
			valoresCampos[10] = tagsParametros.get("SEXO");
			valoresCampos[11] = tagsParametros.get("MUNICIPIO_NASC");
			valoresCampos[12] = tagsParametros.get("UF_NASC");
			valoresCampos[13] = tagsParametros.get("ENDERECO");
			valoresCampos[14] = tagsParametros.get("FONE_ALUNO");
			valoresCampos[15] = tagsParametros.get("SERIE");
			valoresCampos[16] = tagsParametros.get("NOME_TURNO");
			valoresCampos[17] = tagsParametros.get("UNID_FIS");
			valoresCampos[18] = tagsParametros.get("UNID_FIS_NOME");
			valoresCampos[19] = tagsParametros.get("UNID_FIS_NOME_ABREV");
			valoresCampos[20] = tagsParametros.get("UNID_FIS_MUNICIPIO");
			valoresCampos[21] = tagsParametros.get("UNID_FIS_UF");
			valoresCampos[22] = tagsParametros.get("VALOR");
			valoresCampos[23] = tagsParametros.get("VALOREXT");
			valoresCampos[24] = tagsParametros.get("DT_VENCIMENTO");
			valoresCampos[25] = tagsParametros.get("DIA_VENCIMENTO");
			valoresCampos[26] = tagsParametros.get("VR_DESC_ANT1");
			valoresCampos[27] = tagsParametros.get("DT_DESC_ANT1");
			valoresCampos[28] = tagsParametros.get("VR_DESC_ANT2");
			valoresCampos[29] = tagsParametros.get("DT_DESC_ANT2");
			valoresCampos[30] = tagsParametros.get("VR_DESC_ANT3");
			valoresCampos[31] = tagsParametros.get("DT_DESC_ANT3");
			valoresCampos[32] = tagsParametros.get("VALOR_DIVIDA");
			valoresCampos[33] = tagsParametros.get("VALOR_DIVIDA_EXT");
			valoresCampos[34] = tagsParametros.get("VALOR_DIVIDA_TOTAL");
			valoresCampos[35] = tagsParametros.get("VALOR_DIVIDA_TOTAL_EXT");
			valoresCampos[36] = tagsParametros.get("VALOR_BOLSA");
			valoresCampos[37] = tagsParametros.get("VALOR_BOLSA_EXT");
			valoresCampos[38] = tagsParametros.get("VALOR_COM_BOLSA");
			valoresCampos[39] = tagsParametros.get("VALOR_COM_BOLSA_EXT");
			valoresCampos[40] = tagsParametros.get("VALOR_DESC1");
			valoresCampos[41] = tagsParametros.get("DESC_PLAN");
			valoresCampos[42] = tagsParametros.get("VALOR_HORA_AULA");
			valoresCampos[43] = tagsParametros.get("VALOR_HORA_AULA_EXT");
			valoresCampos[44] = tagsParametros.get("RESP");
			valoresCampos[45] = tagsParametros.get("NOME_RESP");
			valoresCampos[46] = tagsParametros.get("RESPID");
			valoresCampos[47] = tagsParametros.get("RESPCPF");
			valoresCampos[48] = tagsParametros.get("RESP_END");
			valoresCampos[49] = tagsParametros.get("RESP_ENDERECO");
			valoresCampos[50] = tagsParametros.get("RESP_END_NUM");
			valoresCampos[51] = tagsParametros.get("RESP_END_COMPL");
			valoresCampos[52] = tagsParametros.get("RESP_BAIRRO");
			valoresCampos[53] = tagsParametros.get("RESP_CIDADE");
			valoresCampos[54] = tagsParametros.get("RESP_UF");
			valoresCampos[55] = tagsParametros.get("RESP_NACIONALIDADE");
			valoresCampos[56] = tagsParametros.get("RESP_RGNUM");
			valoresCampos[57] = tagsParametros.get("RESP_RGTIPO");
			valoresCampos[58] = tagsParametros.get("RESP_RGEMISSOR");
			valoresCampos[59] = tagsParametros.get("RESP_RGUF");
			valoresCampos[60] = tagsParametros.get("RESP_RGDTEXP");
			valoresCampos[61] = tagsParametros.get("RESP_ESTCIVIL");
			valoresCampos[62] = tagsParametros.get("FONE");
			valoresCampos[63] = tagsParametros.get("RESPFONECOM");
			valoresCampos[64] = tagsParametros.get("RESPEMAILCOM");
			valoresCampos[65] = tagsParametros.get("RESPPROFISSAO");
			valoresCampos[66] = tagsParametros.get("CELULAR");
			valoresCampos[67] = tagsParametros.get("RESP_PARENTESCO");
			valoresCampos[68] = tagsParametros.get("RESPDTNASC");

			// execute fills each listed merge field with its matching value, and deleteFields then
			// removes the merge fields still left in the document, so fields with no listed name
			// do not appear in the output.
			doc.getMailMerge().execute(nomeCampos, valoresCampos);
			doc.getMailMerge().deleteFields();

			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// These options apply only when HTML is produced. Images are embedded as Base64 so the
			// HTML stands alone, and the text is written as ISO-8859-1, which gerarContratoAluno
			// later decodes as windows-1252.
			HtmlSaveOptions options = new HtmlSaveOptions(SaveFormat.HTML);
			options.setExportImagesAsBase64(true);
			options.setEncoding(Charset.forName("ISO-8859-1"));
			options.setSaveFormat(SaveFormat.HTML);
			options.setExportXhtmlTransitional(true);
			options.setExportDocumentProperties(true);
			options.setExportLanguageInformation(true);
			options.setExportPageSetup(true);
			options.setExportRelativeFontSize(true);
			options.setUseHighQualityRendering(true);

			// A null or true gerarEmHtml produces HTML. False keeps the template's format: DOCX
			// when the extension is DOCX in any case, and DOC for every other extension, so for
			// example 'dot' is saved as DOC.
			if (!Validacoes.ehNullOuVazio(gerarEmHtml)) {
				if (!gerarEmHtml) {
					if (codExtensaoArquivoOriginal.equalsIgnoreCase("DOCX")) {
						doc.save(os, SaveFormat.DOCX);
					} else {
						doc.save(os, SaveFormat.DOC);
					}
				} else {
					doc.save(os, options);
				}
			} else {
				doc.save(os, options);
			}

			os.flush();

			// The output bytes are returned under the single key conteudo.
			dmFinal.put("conteudo", os.toByteArray());

			os.close();

			return dmFinal;

		} catch (Exception e) {
			// Any exception while loading, merging or saving is printed, and the method returns
			// null instead of rethrowing.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Lista os contratos aceitos do aluno.
	 */
	@Override
	public List<DataMap> listarContratosAluno(String codAluno, Short ano, Byte semestre) {

		// Lists only contracts with CONTRATO_ACEITO = 'S' whose year and period exist in
		// LY_PERIODO_LETIVO, newest year and period first, each with the period's ID_REDUZIDA. A
		// blank codAluno fails validation.
		List<DataMap> contratosAluno = new ArrayList<DataMap>();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT ca.ID_CONTRATO_ALUNO AS idContratoAluno, ");
		consulta.append(" ca.ANO AS ano, ");
		consulta.append(" ca.PERIODO AS semestre, ");
		consulta.append(" ca.OFERTA_DE_CURSO AS ofertaDeCurso, ");
		consulta.append(" ca.CONTRATO_ACEITO as contratoAceito, ");
		consulta.append(" ca.DATA_ACEITE AS dataAceite,  ");
		consulta.append(" pl.ID_REDUZIDA as idReduzida  ");
		consulta.append(" FROM LY_CONTRATO_ALUNO ca  ");
		consulta.append(" JOIN LY_PERIODO_LETIVO pl ");
		consulta.append(" on ca.ANO = pl.ANO and ca.PERIODO = pl.PERIODO");
		consulta.append(" WHERE ca.ALUNO= :codAluno ");
		consulta.append(" AND ca.CONTRATO_ACEITO = 'S' ");

		// The period filter is applied only when both ano and semestre are given. With either one
		// null, every accepted contract of the student is returned, which removerContrato relies
		// on.
		if ((ano != null) && (semestre != null)) {
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);

			/* WHERE POR ANO SEMESTRE */
			whereSituacaoContratoAnoSemestre(consulta);
		}

		consulta.append(" ORDER BY ca.ANO DESC, ca.PERIODO DESC ");

		contratosAluno = repositorio.buscarSqlMap(consulta.toString(), parametros);

		return contratosAluno;
	}

	/**
	 * Reads one contract row by id. Its keys aluno and ofertaDeCurso differ from the codAluno and
	 * ofertaCurso keys of the overload by student and period, and inserirContratoRemovido reads
	 * these names.
	 */
	@Override
	public DataMap obterContratoAluno(Long idContratoAluno) {
		DataMap contratoAluno = new DataMap();

		Validacoes.validarCampoObrigatorio(idContratoAluno, "Contrato do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("idContratoAluno", idContratoAluno);

		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT ca.ID_CONTRATO_ALUNO AS idContratoAluno, ");
		consulta.append(" ca.aluno AS aluno, ");
		consulta.append(" ca.ano AS ano, ");
		consulta.append(" ca.periodo AS semestre, ");
		consulta.append(" ca.OFERTA_DE_CURSO AS ofertaDeCurso, ");
		consulta.append(" ca.CONTRATO_ACEITO as contratoAceito, ");
		consulta.append(" ca.DATA_ACEITE AS dataAceite  ");
		consulta.append(" FROM LY_CONTRATO_ALUNO ca  ");
		consulta.append(" WHERE ca.ID_CONTRATO_ALUNO = :idContratoAluno ");

		contratoAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);

		return contratoAluno;
	}

	/**
	 * Finds the student's contract for one period whatever its acceptance state, so it also sees
	 * refused contracts; aceitarContratoAluno uses it to choose between insert and update. All
	 * three arguments are required.
	 */
	@Override
	public DataMap obterContratoAluno(String codAluno, Short ano, Byte semestre) {

		DataMap contratoAluno = new DataMap();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		StringBuilder consulta = new StringBuilder(" SELECT ca.ID_CONTRATO_ALUNO AS idContratoAluno, ");
		consulta.append(" ca.ALUNO codAluno, ");
		consulta.append(" ca.ANO AS ano, ");
		consulta.append(" ca.PERIODO AS semestre, ");
		consulta.append(" ca.OFERTA_DE_CURSO AS ofertaCurso, ");
		consulta.append(" ca.CONTRATO_ACEITO AS contratoAceito, ");
		consulta.append(" ca.DATA_ACEITE AS dataAceite ");
		consulta.append(" FROM LY_CONTRATO_ALUNO ca ");
		consulta.append(" WHERE ca.aluno= :codAluno ");
		consulta.append(" AND ca.ano = :ano ");
		consulta.append(" AND ca.PERIODO = :semestre ");

		contratoAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);

		return contratoAluno;
	}

	// Insere o contrato aceito do aluno no banco de dados do lyceum.net
	@Override
	public Ly_contrato_aluno inserirContratoAlunoAceito(String codAluno, Short ano, Byte semestre, Long ofertaDeCurso, Boolean contratoAceito, Date dataAceite, Boolean presencial) {

		// preencherContratoAlunoAceito resolves the student, period and offering from the
		// database. Validation rejects the insert when the student or period was not found or when
		// no acceptance date was given.
		Ly_contrato_aluno contratoAluno = new Ly_contrato_aluno();
		Ly_contrato_aluno contrato = preencherContratoAlunoAceito(null, codAluno, ano, semestre, ofertaDeCurso, contratoAceito, dataAceite, presencial);
		validaContratoAluno(contrato, TipoValidacao.insercao);
		contratoAluno = repositorio.inserir(contrato);
		return contratoAluno;
	}

	// Altera o contrato aceito do aluno no banco de dados do lyceum.net
	@Override
	public void atualizarContratoAlunoAceito(Long idContratoAluno, String codAluno, Short ano, Byte semestre, Long ofertaDeCurso, Boolean contratoAceito, Date dataAceite, Boolean presencial) {
		// The id must already exist: validation for atualizacao looks it up and throws when the
		// row is not there.
		Ly_contrato_aluno contratoAluno = preencherContratoAlunoAceito(idContratoAluno, codAluno, ano, semestre, ofertaDeCurso, contratoAceito, dataAceite, presencial);
		validaContratoAluno(contratoAluno, TipoValidacao.atualizacao);
		repositorio.alterar(contratoAluno);
	}

	// Insere a msg contrato em HTML(conversao do arquivo original para HTML)
	// no banco de dados do lyceum.net
	@Override
	public void inserirContratoAlunoImagem(Long idContratoAluno, String htmlContrato, byte[] ContratoDoc, String extensaoDoc) {

		// The hash is computed from the HTML text in both branches, even when a binary file is
		// stored as well.
		String hash = null;
		Ly_contrato_aluno_img contratoAlunoImagem = new Ly_contrato_aluno_img();

		// A non-HTML extension stores the HTML and the binary file through the DAO, and skips the
		// insert entirely when the hash comes out empty. A null or HTML extension stores only the
		// HTML and its hash through repositorio, after a validation that requires the id and the
		// HTML.
		if ((extensaoDoc != null) && !extensaoDoc.toUpperCase().equals("HTML")) {

			// Atribui o hash gerado com base no HTML.
			hash = GeradorHash.geraHash(htmlContrato);

			if (!Validacoes.ehNullOuVazio(hash)) {

				contratoAlunoImagem.setId_contrato_aluno(idContratoAluno);
				contratoAlunoImagem.setImagem(htmlContrato);
				contratoAlunoImagem.setCodigo_hash(hash);
				contratoAlunoImagem.setExtensao_bin(extensaoDoc);
				contratoAlunoImagem.setImagem_bin(ContratoDoc);
				servicoContratoAlunoImgDAO.incluir(contratoAlunoImagem);

			}
		} else {

			// Atribui o hash gerado com base no HTML.
			hash = GeradorHash.geraHash(htmlContrato);

			contratoAlunoImagem.setId_contrato_aluno(idContratoAluno);
			contratoAlunoImagem.setImagem(htmlContrato);
			contratoAlunoImagem.setCodigo_hash(hash);
			validaContratoAlunoImg(contratoAlunoImagem, TipoValidacao.insercao);
			repositorio.inserir(contratoAlunoImagem);
		}

	}

	// Altera a msg contrato(versao HTML do contrato original) no banco de dados
	// do lyceum.net
	public void atualizarContratoAlunoImagem(Long idContratoAluno, String htmlContrato, byte[] ContratoDoc, String extensaoDoc) {

		// Mirrors inserirContratoAlunoImagem. The binary branch loads the current row by contract
		// id and passes the old and the new row to the DAO. The HTML branch validates, which fails
		// when no image row exists for the id, and then updates through repositorio.
		String hash = null;
		Ly_contrato_aluno_img contratoAlunoImagem = new Ly_contrato_aluno_img();

		if ((extensaoDoc != null) && !extensaoDoc.toUpperCase().equals("HTML")) {

			// Atribui o hash gerado com base no HTML.
			hash = GeradorHash.geraHash(htmlContrato);

			if (!Validacoes.ehNullOuVazio(hash)) {

				Ly_contrato_aluno_img velho = repositorio.buscarPorId(idContratoAluno, Ly_contrato_aluno_img.class);
				contratoAlunoImagem.setId_contrato_aluno(idContratoAluno);
				contratoAlunoImagem.setImagem(htmlContrato);
				contratoAlunoImagem.setCodigo_hash(hash);
				contratoAlunoImagem.setExtensao_bin(extensaoDoc);
				contratoAlunoImagem.setImagem_bin(ContratoDoc);
				servicoContratoAlunoImgDAO.alterar(velho, contratoAlunoImagem);

			}
		} else {

			// Atribui o hash gerado com base no HTML.
			hash = GeradorHash.geraHash(htmlContrato);
			contratoAlunoImagem.setId_contrato_aluno(idContratoAluno);
			contratoAlunoImagem.setImagem(htmlContrato);
			contratoAlunoImagem.setCodigo_hash(hash);
			validaContratoAlunoImg(contratoAlunoImagem, TipoValidacao.atualizacao);
			repositorio.alterar(contratoAlunoImagem);
		}

	}

	// Remove a msg contrato no banco de dados do lyceum.net
	@Override
	public void removerContratoAlunoImagem(Long idContratoAluno) {

		// Loads the image by contract id and throws the configured error when there is none, so
		// callers that may meet a contract without an image check first, as the second
		// aceitarContratoAluno does.
		Validacoes.validarCampoObrigatorio(idContratoAluno, "Contrato do Aluno");

		ContratoAlunoImg contratoAlunoImagem = repositorio.buscarPorId(idContratoAluno, ContratoAlunoImg.class);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("idContratoAluno", idContratoAluno);

		if (contratoAlunoImagem == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.remover.imagem.contrato.aluno"));
		}

		repositorio.remover(contratoAlunoImagem);

	}

	// Remove o contrato do aluno
	@Override
	public void removerContratoAluno(Long idContratoAluno) {

		// Deletes the LY_CONTRATO_ALUNO row; an id with no row raises the configured error rather
		// than being ignored.
		Validacoes.validarCampoObrigatorio(idContratoAluno, "Contrato do Aluno");

		ContratoAluno contratoAluno = repositorio.buscarPorId(idContratoAluno, ContratoAluno.class);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("idContratoAluno", idContratoAluno);

		if (contratoAluno == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.remover.contrato.aluno"));
		}

		repositorio.remover(contratoAluno);

	}

	// Metodo para buscar currículos do contrato (ensino regular)
	@Override
	public DataMap obterCurriculoContrato(String codAluno, Short serie, Long ofertaCurso, boolean temBolsaProuniAtiva) {

		// Returns the matching row with the highest chave. It returns an empty DataMap when no row
		// matches, or when neither codAluno nor ofertaCurso is given, because no query runs in
		// that case.
		DataMap curriculoContrato = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();

		StringBuilder consulta = new StringBuilder();

		// With a student, the course, shift and curriculum come from LY_ALUNO, and a contract tied
		// to the student's physical unit or to no unit qualifies; the serie argument must match
		// too.
		if ((codAluno != null) && !codAluno.isEmpty()) {

			parametros.put("serie", serie);
			parametros.put("codAluno", codAluno);

			consulta.append(" SELECT  cc.chave AS chave, ");
			consulta.append(" cc.CONTRATO AS contrato,  ");
			consulta.append(" a.CURSO AS curso,  ");
			consulta.append(" a.TURNO AS turno,  ");
			consulta.append(" a.CURRICULO AS curriculo,  ");
			consulta.append(" a.SERIE AS serie  ");
			consulta.append(" FROM LY_CURRICULO_CONTRATO cc, LY_ALUNO a  ");
			consulta.append(" WHERE cc.CURRICULO = a.CURRICULO ");
			consulta.append(" AND cc.CURSO = a.CURSO ");
			consulta.append(" AND cc.TURNO = a.TURNO ");
			consulta.append(" AND ((cc.UNIDADE_FISICA = a.UNIDADE_FISICA) OR cc.UNIDADE_FISICA IS NULL)");
			consulta.append(" AND cc.prouni = :prouni ");
			consulta.append(" AND cc.SERIE = :serie ");
			consulta.append(" AND a.ALUNO = :codAluno ");

		} else if (ofertaCurso != null) {
			// Without a student, the offering path always looks for serie 1 and replaces the
			// argument; rows from this query carry no serie column.
			serie = 1;

			parametros.put("serie", serie);
			parametros.put("ofertaCurso", ofertaCurso);

			consulta.append(" SELECT cc.chave AS chave, ");
			consulta.append(" cc.contrato AS contrato,  ");
			consulta.append(" cc.CURSO AS curso,  ");
			consulta.append(" cc.TURNO AS turno,  ");
			consulta.append(" cc.CURRICULO AS curriculo  ");
			consulta.append(" FROM LY_CURRICULO_CONTRATO cc, LY_OFERTA_CURSO oc  ");
			consulta.append(" WHERE cc.CURSO= oc.CURSO  ");
			consulta.append(" AND cc.TURNO = oc.TURNO ");
			consulta.append(" AND cc.CURRICULO = oc.CURRICULO ");
			consulta.append(" AND cc.prouni = :prouni ");
			consulta.append(" AND cc.serie = :serie  ");
			consulta.append(" AND oc.OFERTA_DE_CURSO = :ofertaCurso  ");

		}

		List<DataMap> contratos = new ArrayList<DataMap>();

		if (((codAluno != null) && !codAluno.isEmpty()) || (ofertaCurso != null)) {
			// The Prouni flag is bound as the character 'S' or 'N' for both query shapes.
			parametros.put("prouni", temBolsaProuniAtiva ? 'S' : 'N');

			contratos = repositorio.buscarSqlMap(consulta.toString(), parametros);
		}
		// Selects the row with the largest chave. For example, chaves 3, 7 and 5 give indexMap 1,
		// the row with 7. A row with a null chave keeps the current maximum, and when no chave is
		// above 0 the first row is used.
		int indexMap = 0;
		int chave = 0;
		int indexIterator = 0;

		for (DataMap contrato : contratos) {
			int novaChave = contrato.get("chave") != null ? Integer.parseInt(contrato.get("chave").toString()) : chave;
			if (novaChave > chave) {
				chave = novaChave;
				indexMap = indexIterator;
			}
			indexIterator++;
		}

		if (contratos != null && contratos.size() > 0) {
			curriculoContrato = contratos.get(indexMap);
		}

		return curriculoContrato;
	}

	@Override
	public DataMap obterCurriculoContratoEnsBasico(String codAluno, String curso, String turno, String curriculo, Short serie, boolean temBolsaProuniAtiva) {

		// Uses the same largest-chave selection as obterCurriculoContrato, but matches the course,
		// shift and curriculum given from the basic-education grade; LY_ALUNO is joined only to
		// check the physical unit.
		DataMap curriculoContrato = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();

		StringBuilder consulta = new StringBuilder();

		if ((codAluno != null) && !codAluno.isEmpty()) {

			parametros.put("serie", serie);
			parametros.put("codAluno", codAluno);
			parametros.put("curso", curso);
			parametros.put("turno", turno);
			parametros.put("curriculo", curriculo);
			parametros.put("prouni", temBolsaProuniAtiva ? 'S' : 'N');

			consulta.append(" SELECT  cc.chave AS chave, ");
			consulta.append(" cc.CONTRATO AS contrato,  ");
			consulta.append(" cc.CURSO AS curso,  ");
			consulta.append(" cc.TURNO AS turno,  ");
			consulta.append(" cc.CURRICULO AS curriculo,  ");
			consulta.append(" cc.SERIE AS serie  ");
			consulta.append(" FROM LY_CURRICULO_CONTRATO cc, LY_ALUNO a  ");
			consulta.append(" WHERE cc.CURRICULO = :curriculo ");
			consulta.append(" AND cc.CURSO = :curso ");
			consulta.append(" AND cc.TURNO = :turno ");
			consulta.append(" AND ((cc.UNIDADE_FISICA = a.UNIDADE_FISICA) OR cc.UNIDADE_FISICA IS NULL)");
			consulta.append(" AND cc.prouni = :prouni ");
			consulta.append(" AND cc.SERIE = :serie ");
			consulta.append(" AND a.ALUNO = :codAluno ");

		}
		List<DataMap> contratos = repositorio.buscarSqlMap(consulta.toString(), parametros);

		int indexMap = 0;
		int chave = 0;
		int indexIterator = 0;

		for (DataMap contrato : contratos) {
			int novaChave = contrato.getInteger("chave") != null ? contrato.getInteger("chave").intValue() : chave;
			if (novaChave > chave) {
				chave = novaChave;
				indexMap = indexIterator;
			}
			indexIterator++;
		}

		if (contratos != null && contratos.size() > 0) {
			curriculoContrato = contratos.get(indexMap);
		}

		return curriculoContrato;
	}

	@Override
	public String obterContrato(String curso, String turno, String curriculo, Short serie, String unidade_fisica, boolean temBolsaProuniAtiva) {

		// Se houver mais de um contrato, prioriza o da unidade fisica e o de maior chave

		StringBuilder consulta = new StringBuilder();
		// Returns only the contract code of the first row, or null when nothing matches. With an
		// empty unit, only contracts without a unit qualify. With a unit, contracts of that unit
		// or without one qualify, and the ORDER BY on unit and then descending chave decides which
		// comes first.
		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("serie", serie);
		parametros.put("curso", curso);
		parametros.put("turno", turno);
		parametros.put("curriculo", curriculo);
		parametros.put("prouni", temBolsaProuniAtiva ? 'S' : 'N');
		parametros.put("unidade_fisica", unidade_fisica);

		consulta.append(" SELECT  cc.CHAVE as chave, cc.CONTRATO AS contrato  ");
		consulta.append(" FROM LY_CURRICULO_CONTRATO cc ");
		consulta.append(" WHERE cc.CURRICULO = :curriculo ");
		consulta.append(" AND cc.CURSO = :curso ");
		consulta.append(" AND cc.TURNO = :turno ");
		consulta.append(" AND cc.SERIE = :serie  ");
		consulta.append(" AND cc.prouni = :prouni ");

		if (Validacoes.ehNullOuVazio(unidade_fisica)) {
			consulta.append(" and cc.UNIDADE_FISICA is null ");
		} else {
			consulta.append(" and (cc.UNIDADE_FISICA=:unidade_fisica or cc.UNIDADE_FISICA is null) ");
			parametros.put("unidade_fisica", unidade_fisica);
		}

		consulta.append(" order by cc.UNIDADE_FISICA desc, chave desc ");

		List<DataMap> contratos = repositorio.buscarSqlMap(consulta.toString(), parametros);
		if (contratos.isEmpty()) {
			return null;
		} else {
			return contratos.get(0).getString("contrato");
		}
	}

	@Override
	public DataMap obterContrato(String contratoCurriculo) {

		// Loads the template: documento holds the file bytes, and extensao decides in geraContrato
		// whether Word mail merge or HTML tag replacement is used.
		DataMap contrato = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("contrato", contratoCurriculo);

		StringBuilder consulta = new StringBuilder(" SELECT c.contrato AS contrato, ");
		consulta.append(" c.descricao AS descricao,  ");
		consulta.append(" c.documento AS documento,  ");
		consulta.append(" c.extensao AS extensao ");
		consulta.append(" FROM LY_CONTRATO c  ");
		consulta.append(" WHERE c.contrato = :contrato ");

		contrato = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);

		return contrato;
	}

	/* ************************************************************************************** */
	/* Methods for Intern uses */
	/* ************************************************************************************** */

	private void whereSituacaoContratoAnoSemestre(StringBuilder consulta) {
		// Adds the period filter; the caller must already have put ano and semestre into the
		// parameters, as listarContratosAluno does.
		consulta.append(" AND ca.ANO = :ano  ");
		consulta.append(" AND ca.PERIODO = :semestre  ");
	}

	/* ******************************************************************************************** */
	/* ***************************************** VALIDATIONS ************************************** */
	/* ******************************************************************************************** */

	private void validaContratoAluno(Ly_contrato_aluno contrato, TipoValidacao tipo) {

		// Collects every missing-field message before throwing, so one LyceumException reports all
		// of them. Ano is not checked on its own because preencherContratoAlunoAceito sets ano and
		// periodo together from the same period row.
		ArrayList<String> mensagens = new ArrayList<String>();

		if ((tipo == TipoValidacao.insercao) || (tipo == TipoValidacao.atualizacao)) {

			if (contrato.getAluno() == null) {
				mensagens.add(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.fornecer.aluno"));
			}

			if (contrato.getPeriodo() == null) {
				mensagens.add(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.fornecer.periodo.letivo"));
			}

			if (contrato.getData_aceite() == null) {
				mensagens.add(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.fornecer.data.aceite"));
			}

			if (!mensagens.isEmpty()) {
				throw new LyceumException(mensagens);

			}
		}
		// An update also needs an existing row with the contract's id; an insert skips this
		// lookup.
		if (tipo == TipoValidacao.atualizacao) {

			Ly_contrato_aluno existente = repositorio.buscarPorId(contrato.getId_contrato_aluno(), Ly_contrato_aluno.class);

			if (existente == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.fornecer.contrato"));

			}
		}
	}

	private Ly_contrato_aluno preencherContratoAlunoAceito(Long idContratoAluno, String codAluno, Short ano, Byte semestre, Long ofertaDeCurso, Boolean contratoAceito, Date dataAceite, Boolean presencial) {

		// Builds a fresh entity instead of loading the stored row. Each field is set only when its
		// input is present or found, and required fields left unset are caught by
		// validaContratoAluno.
		Ly_contrato_aluno contratoAluno = new Ly_contrato_aluno();

		if (!Validacoes.ehNullOuVazio(idContratoAluno)) {
			contratoAluno.setId_contrato_aluno(idContratoAluno);
		}

		// The student is looked up by code and the code stored is the one from the row found, so
		// an unknown code leaves aluno unset.
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (!Validacoes.ehNullOuVazio(aluno)) {
			contratoAluno.setAluno(aluno.getAluno());
		}

		Ly_periodo_letivoId periodoLetivoId = new Ly_periodo_letivoId();
		periodoLetivoId.setAno(ano);
		periodoLetivoId.setPeriodo(semestre);
		// The period row is found by its composite id of year and period; when it does not exist,
		// ano and periodo both stay null.
		Ly_periodo_letivo periodoLetivo = repositorio.buscarPorId(periodoLetivoId, Ly_periodo_letivo.class);

		if (!Validacoes.ehNullOuVazio(periodoLetivo)) {
			contratoAluno.setAno(periodoLetivo.getAno());
			contratoAluno.setPeriodo(periodoLetivo.getPeriodo());
		}

		if (!Validacoes.ehNullOuVazio(ofertaDeCurso)) {
			Ly_oferta_curso ofertaCurso = repositorio.buscarPorId(ofertaDeCurso, Ly_oferta_curso.class);

			if (!Validacoes.ehNullOuVazio(ofertaCurso)) {
				contratoAluno.setOferta_de_curso(ofertaCurso.getOferta_de_curso());
			}
		}

		if (!Validacoes.ehNullOuVazio(contratoAceito)) {
			// Boolean flags here and for presencial are stored as 'S' or 'N'; a null flag leaves
			// the column unset.
			contratoAluno.setContrato_aceito(contratoAceito ? "S" : "N");
		}

		if (!Validacoes.ehNullOuVazio(dataAceite)) {
			contratoAluno.setData_aceite(dataAceite);
		}
		if (!Validacoes.ehNullOuVazio(presencial)) {
			contratoAluno.setPresencial(presencial ? "S" : "N");
		}

		return contratoAluno;
	}

	private ContratoAlunoImg preencherContratoAlunoImg(Long idContratoAluno, String htmlContrato, String hash) {

		ContratoAlunoImg contratoAlunoImagem = new ContratoAlunoImg();

		ContratoAluno contratoAluno = repositorio.buscarPorId(idContratoAluno, ContratoAluno.class);

		contratoAlunoImagem.setContratoAluno(contratoAluno);
		contratoAlunoImagem.setImagem(htmlContrato);
		contratoAlunoImagem.setCodigoHash(hash);

		return contratoAlunoImagem;
	}

	private void validaContratoAlunoImg(Ly_contrato_aluno_img contratoAlunoImg, TipoValidacao tipo) {

		// Requires a contract id and HTML for both insert and update, and reports both missing
		// fields together; an update also needs an existing image row for that id.
		ArrayList<String> mensagens = new ArrayList<String>();

		if ((tipo == TipoValidacao.insercao) || (tipo == TipoValidacao.atualizacao)) {

			if (contratoAlunoImg.getId_contrato_aluno() == null) {
				mensagens.add(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.img.fornecer.contrato"));
			}

			if (contratoAlunoImg.getImagem() == null) {
				mensagens.add(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.img.fornecer.imagem"));
			}

			if (!mensagens.isEmpty()) {
				throw new LyceumException(mensagens);

			}
		}
		if (tipo == TipoValidacao.atualizacao) {

			Ly_contrato_aluno_img existente = repositorio.buscarPorId(contratoAlunoImg.getId_contrato_aluno(), Ly_contrato_aluno_img.class);

			if (existente == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.contrato.aluno.img.fornecer.imagem.contrato"));

			}
		}
	}

	@Override
	@Transactional
	public void removerContrato(String codAluno) {

		// Archives and deletes the student's most recent accepted contract of any period. The copy
		// must run first because copiaContrato reads both rows. The image row, keyed by the same
		// id, is deleted before its contract. Nothing happens when the student has no accepted
		// contract, and a contract without an image stops at removerContratoAlunoImagem, which
		// throws.
		Long idContratoAluno = null;

		List<DataMap> contrato = listarContratosAluno(codAluno, null, null);

		if ((contrato != null) && !contrato.isEmpty()) {
			idContratoAluno = DataUtil.convertTo(contrato.get(0).get("idContratoAluno"), null, Long.class);

			if (idContratoAluno != null) {
				copiaContrato(idContratoAluno);

				removerContratoAlunoImagem(idContratoAluno);

				removerContratoAluno(idContratoAluno);
			}
		}
	}

	@Transactional
	public void copiaContrato(Long idContratoAluno) {

		// Both archive rows share one new chave, one above the largest in LY_CONTRATO_REMOVIDO.
		// For example, a maximum of 41 gives 42, and an empty table gives 0 + 1 = 1.
		Long chave = obterChaveContratoRemovido();

		chave = chave + 1;

		inserirContratoRemovido(idContratoAluno, chave);

		inserirContratoAlunoImagemRemovido(idContratoAluno, chave);

	}

	public Long obterChaveContratoRemovido() {

		Long chave = null;

		// ISNULL(MAX(...), 0) makes an empty table return 0 rather than NULL; the method still
		// returns null if the query yields no row.
		String consulta = "SELECT ISNULL(MAX(cr.chave), 0) AS chave FROM LY_CONTRATO_REMOVIDO cr ";
		DataMap chaveContratoRemovido = repositorio.buscaResultadoUnicoSql(consulta);

		if ((chaveContratoRemovido != null) && !chaveContratoRemovido.isEmpty()) {
			chave = DataUtil.convertTo(chaveContratoRemovido.get("chave"), chave, Long.class);
		}

		return chave;

	}

	@Transactional
	public void inserirContratoRemovido(Long idContratoAluno, Long chave) {

		// Copies the contract row read by id into LY_CONTRATO_REMOVIDO, keyed by student, year,
		// period and the given chave.
		DataMap contratoAluno = obterContratoAluno(idContratoAluno);

		ContratoRemovidoId contratoRemovidoId = new ContratoRemovidoId();
		contratoRemovidoId.setAluno(DataUtil.convertTo(contratoAluno.get("aluno"), null, String.class));
		contratoRemovidoId.setAno(DataUtil.convertTo(contratoAluno.get("ano"), null, Short.class));
		contratoRemovidoId.setPeriodo(DataUtil.convertTo(contratoAluno.get("semestre"), null, Byte.class));
		contratoRemovidoId.setChave(chave);

		ContratoRemovido contratoRemovido = new ContratoRemovido();
		contratoRemovido.setId(contratoRemovidoId);

		// false is passed as the default, so an absent acceptance value is stored as 'N'.
		Boolean contratoAceito = DataUtil.convertTo(contratoAluno.get("contratoAceito"), false, Boolean.class);
		contratoRemovido.setContratoAceito(contratoAceito ? 'S' : 'N');
		contratoRemovido.setDataAceite(DataUtil.convertTo(contratoAluno.get("dataAceite"), null, Date.class));

		// An OfertaCurso is attached even when the contract has no offering; its id is then left
		// unset.
		OfertaCurso ofertaCurso = new OfertaCurso();
		if (contratoAluno.get("ofertaDeCurso") != null) {
			ofertaCurso.setOfertaDeCurso(DataUtil.convertTo(contratoAluno.get("ofertaDeCurso"), null, Long.class));
		}
		contratoRemovido.setOfertaCurso(ofertaCurso);

		repositorio.inserir(contratoRemovido);
	}

	@Transactional
	public void inserirContratoAlunoImagemRemovido(Long idContratoAluno, Long chave) {

		// Copies the HTML image and its hash into the archive under the same key as the contract
		// copy; the binary file and its extension are not copied.
		DataMap contratoAlunoImagem = obterContratoAlunoImagem(idContratoAluno);

		ContrAluImgRemovId contratoAlunoImagemRemovidoId = new ContrAluImgRemovId();
		contratoAlunoImagemRemovidoId.setAluno(DataUtil.convertTo(contratoAlunoImagem.get("aluno"), null, String.class));
		contratoAlunoImagemRemovidoId.setAno(DataUtil.convertTo(contratoAlunoImagem.get("ano"), null, Short.class));
		contratoAlunoImagemRemovidoId.setPeriodo(DataUtil.convertTo(contratoAlunoImagem.get("semestre"), null, Byte.class));
		contratoAlunoImagemRemovidoId.setChave(chave);

		ContrAluImgRemov contratoAlunoImagemRemovido = new ContrAluImgRemov();
		contratoAlunoImagemRemovido.setId(contratoAlunoImagemRemovidoId);
		contratoAlunoImagemRemovido.setImagem(DataUtil.convertTo(contratoAlunoImagem.get("imagem"), null, String.class));
		contratoAlunoImagemRemovido.setCodigoHash(DataUtil.convertTo(contratoAlunoImagem.get("codigoHash"), null, String.class));

		repositorio.inserir(contratoAlunoImagemRemovido);
	}

	// Metodo para validar se o aluno possui contrato aceito
	@Override
	public boolean existeContratoAceito(String codAluno, Short ano, Byte periodo) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// True when the student has an accepted row for exactly this year and period; a null ano
		// or periodo is bound as a parameter and, by SQL equality with NULL, matches no row.
		String sql = "select aluno from LY_CONTRATO_ALUNO WHERE ALUNO = :codAluno and ANO = :ano and PERIODO = :periodo and CONTRATO_ACEITO = 'S'";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		if (repositorio.existeRegistroSql(sql, params)) {
			return true;
		}

		return false;

	}

	@Override
	public boolean existeContratoNaoAceito(String codAluno) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Checks across all periods for a contract flagged 'N'; rows with a null flag are not
		// counted.
		String sql = "select aluno from LY_CONTRATO_ALUNO WHERE ALUNO = :codAluno and CONTRATO_ACEITO = 'N'";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		if (repositorio.existeRegistroSql(sql, params)) {
			return true;
		}

		return false;
	}

	private boolean responsavelAssumeDividaTotalNaoImprimeBoletoWeb(String codAluno, String tipoMatricula, Short ano, Byte periodo) {
		// Returns false only when some payer row for the period has IMPR_BOL_MATR_WEB = 'N' and
		// covers at least 100% of the debt. It returns true otherwise, including when there are no
		// rows.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		String sTipoMatricula = null;
		// The exact text 'Matrícula' reads from LY_MATRICULA, and any other value, including null,
		// reads LY_PRE_MATRICULA. The table name is appended to the SQL instead of bound, and only
		// these two names can reach it.
		if ("Matrícula".equals(tipoMatricula)) {
			sTipoMatricula = "LY_MATRICULA";
		} else {
			sTipoMatricula = "LY_PRE_MATRICULA";
		}

		String sql = new StringBuilder(" SELECT DISTINCT M.ALUNO , PP.PERCENT_DIVIDA_ALUNO ,PP.IMPR_BOL_MATR_WEB ").append(" FROM ").append(sTipoMatricula).append(" M ").append(" INNER JOIN LY_PLANO_PGTO_PERIODO PP ON (M.ANO = PP.ANO AND M.SEMESTRE = PP.PERIODO AND M.ALUNO = PP.ALUNO) ").append(" WHERE M.ANO = :ano AND M.SEMESTRE = :semestre ").append(" AND M.ALUNO = :codAluno ").toString();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("semestre", periodo);

		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

		boolean RespAssumeDividaTotal = false;

		int TotalRespAluno = 0;
		int TotalRespNaoImprimeOnline = 0;

		for (DataMap dataMap : resultado) {
			TotalRespAluno++;

			BigDecimal PercDivida = BigDecimal.ZERO;
			if (dataMap.get("PERCENT_DIVIDA_ALUNO") != null) {
				PercDivida = dataMap.getBigDecimal("PERCENT_DIVIDA_ALUNO");
			}
			// PERCENT_DIVIDA_ALUNO is scaled by 100 before being compared with 100. For example,
			// 1.0 becomes 100 and, with the flag 'N', ends the loop with the payer taking the
			// whole debt; 0.6 becomes 60 and does not. A null percentage counts as zero.
			PercDivida = PercDivida.multiply(new BigDecimal(100));

			if (dataMap.get("IMPR_BOL_MATR_WEB") != null) {
				if (dataMap.getString("IMPR_BOL_MATR_WEB").equals("N")) {

					TotalRespNaoImprimeOnline++;

					if (PercDivida.compareTo(new BigDecimal(100)) >= 0) {
						RespAssumeDividaTotal = true;
						break;
					}

				}
			}

		}

		if (RespAssumeDividaTotal) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public DataMap buscaContratoImagemAluno(String codAluno, Short ano, Byte periodo) {
		// Requires an accepted contract for the period and its image. The result is the image row
		// plus idContratoAluno, htmlContrato copied from imagem and, when a first-charge boleto
		// exists, idBoletoAluno.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");

		DataMap contratoAluno = new DataMap();

		Long idContratoAluno = obterIdContratoAlunoAceito(codAluno, ano, periodo);

		if (idContratoAluno == null) {
			throw new LyceumException("Aluno não possui contrato.");
		}

		contratoAluno = obterContratoAlunoImagem(idContratoAluno);

		if (contratoAluno == null) {
			throw new LyceumException("Aluno não possui imagem de contrato.");
		}

		contratoAluno.put("idContratoAluno", idContratoAluno);
		contratoAluno.put("htmlContrato", contratoAluno.getString("imagem"));

		// The boleto is looked up with no course filter and with the web-printing requirement on.
		List<DataMap> listaBoleto = servicoFinanceiroMatricula.obterBoletoAlunoPrimeiraCobranca(codAluno, ano, periodo, null, true);

		if ((listaBoleto != null) && !listaBoleto.isEmpty()) {
			contratoAluno.put("idBoletoAluno", listaBoleto.get(0).getLong("boleto"));
		}

		return contratoAluno;
	}

	@Override
	public DataMap gerarContratoAlunoRollback(String codAluno, String curso, Short ano, Byte semestre, boolean geraDivida, boolean ehContratoEmAjuste, String tipoMatricula, boolean progressaoJaRealizada, boolean ehMatriculaOnline, boolean geraEmHtml, boolean boletoSemAceite) {

		DataMap retorno = new DataMap();

		// Generates the contract as gerarContratoAluno does, then in the finally block calls
		// repositorio.rollBack unless boletoSemAceite is set, whether generation succeeded or
		// failed. The returned map is already built by then. Any exception is printed and rethrown
		// as a LyceumException carrying only its message.
		try {
			retorno = gerarContratoAluno(codAluno, curso, ano, semestre, geraDivida, ehContratoEmAjuste, tipoMatricula, progressaoJaRealizada, ehMatriculaOnline, geraEmHtml);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			throw new LyceumException(e.getMessage());
		} finally {
			if (!boletoSemAceite) {
				repositorio.rollBack();
			}
		}

		return retorno;

	}

	@Override
	@Transactional
	public DataMap gerarContratoAluno(String codAluno, String curso, Short ano, Byte semestre, boolean geraDivida, boolean ehContratoEmAjuste, String tipoMatricula, boolean progressaoJaRealizada, boolean ehMatriculaOnline, boolean geraEmHtml) {
		// Verificar se eh possivel geracao de contrato
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Year and period must be present because every lookup below, from the boleto to the
		// responsible party, is made per period.
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período letivo");

		// Variaveis de apoio utilizadas nos contratos
		DataMap contratoAluno = new DataMap();
		BoletoContratoTD boletoContratoTD = new BoletoContratoTD();
		Boolean existeDadosPessoaResponsavel = false;

		// An adjustment first archives and removes the current accepted contract, so the new
		// acceptance starts from no contract row.
		if (ehContratoEmAjuste) {
			removerContrato(codAluno);
		}

		if (geraDivida) {
			// Efetua o processo de cobranca e geracao do boleto. Caso o boleto ja exista ele apenas recupera do banco
			Long idBoletoAluno = geraBoleto(codAluno, curso, ano, semestre, tipoMatricula, progressaoJaRealizada, ehMatriculaOnline, boletoContratoTD);
			contratoAluno.put("idBoletoAluno", idBoletoAluno);
		} else {
			// Without debt generation only an existing first-charge boleto is used, and
			// idBoletoAluno is left out when there is none. The TD is still filled, with value
			// zero and today's date, by buscaBoleto.
			Long idBoletoAluno = buscaBoleto(codAluno, curso, ano, semestre, tipoMatricula, boletoContratoTD);

			if (idBoletoAluno != null) {
				contratoAluno.put("idBoletoAluno", idBoletoAluno);
			}
		}

		// Eh importante verificar se o aluno eh do ensino basico. As regras para os responsaveis do aluno seguem outra
		// chave no ensino basico
		Boolean alunoEnsinoBasico = servicoMatricula.verificaAlunoEnsinoBasico(codAluno, ano, semestre, tipoMatricula);

		// Busca de todos os dados para o aluno. Apos estes dados sera dado mais informacoes de responsaveis e dividas
		DataMap dadosAlunoEResponsavel = servicoMatricula.buscarDadosAlunoResponsavel(codAluno, ano, semestre, alunoEnsinoBasico, tipoMatricula);

		// MSG erro caso nao exista responsavel financeiro
		servicoMatricula.verificarDadosPessoaisResponsavel(dadosAlunoEResponsavel);
		// When the data has no pessoaResponsavel, the personal data lookup is skipped and
		// preencherColecaoContrato leaves the guardian's RG, phone, e-mail, birth date and kinship
		// tags out of the map.
		Long pessoaResponsavel = dadosAlunoEResponsavel.getLong("pessoaResponsavel");

		DataMap dadosPessoaisResponsavel = null;
		if (pessoaResponsavel != null) {
			dadosPessoaisResponsavel = servicoMatricula.obterDadosPessoa(pessoaResponsavel);
			existeDadosPessoaResponsavel = true;
		}

		DataMap colecaoContrato = preencherColecaoContrato(codAluno, ano, semestre, dadosAlunoEResponsavel, dadosPessoaisResponsavel, existeDadosPessoaResponsavel, boletoContratoTD);
		DataMap contratoGerado = null;
		// No course offering is passed, so geraContrato finds the curriculum through the student.
		contratoGerado = geraContrato(codAluno, ano, semestre, progressaoJaRealizada, ehMatriculaOnline, null, colecaoContrato, geraEmHtml);

		if ((contratoGerado != null) && !contratoGerado.isEmpty()) {

			// Caso o contrato nao seja um arquivo HTML -- entra neste fluxo -- exemplo: Word
			if ((contratoGerado.getString("extensaoContrato") != null) && !contratoGerado.getString("extensaoContrato").toUpperCase().equals("HTML")) {

				if (geraEmHtml) {
					// Atribui o conteudo ao datamap na chave htmlContrato para que seja aprsentado em tela, caso
					// solicitado.
					String htmlContrato;
					// The HTML preview bytes are decoded as windows-1252; the fallback to the
					// default charset runs only if that charset is not supported.
					try {
						htmlContrato = new String((byte[]) contratoGerado.get("htmlContrato"), "windows-1252");
					} catch (UnsupportedEncodingException e) {
						htmlContrato = new String((byte[]) contratoGerado.get("htmlContrato"));
					}
					contratoAluno.put("htmlContrato", htmlContrato);
					contratoAluno.put("imagemHTML", htmlContrato);
				}

				// Atribui o mesmo contrato para ser salvo no banco de dados no formato do arquivo original.
				// htmlParser.trocaTagsHtml() => Este eh o metodo que deve ser utilizado caso o contrato seja um html.
				contratoAluno.put("imagem", (byte[]) contratoGerado.get("byteContrato"));
				contratoAluno.put("byteContrato", (byte[]) contratoGerado.get("byteContrato"));
				// For Word contracts imagem holds the byte array of the merged file, while the
				// HTML branch puts a String there, so callers must check extensaoContrato before
				// reading it.
				contratoAluno.put("extensaoContrato", contratoGerado.getString("extensaoContrato"));

				// Caso seja um arquivo .HTML
			} else {
				// The HTML branch converts the preview to a String with an empty default, so an
				// absent value gives empty text rather than null.
				String htmlContrato = DataUtil.convertTo(contratoGerado.get("htmlContrato"), "", String.class);
				contratoAluno.put("imagem", htmlContrato);
				contratoAluno.put("imagemHTML", htmlContrato);
				contratoAluno.put("htmlContrato", htmlContrato);
				contratoAluno.put("extensaoContrato", contratoGerado.getString("extensaoContrato"));
			}

			return contratoAluno;
		} else {
			// Reached when geraContrato returns an empty map.
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.abrir.contrato"));
		}

	}

	@Override
	@Transactional
	public Long geraBoleto(String codAluno, String curso, Short ano, Byte periodo, String tipoMatricula, boolean progressaoJaRealizada, boolean ehMatriculaOnline, BoletoContratoTD boletoContratoTD) {
		// Same as the full overload with no forced due date.
		return geraBoleto(codAluno, curso, ano, periodo, tipoMatricula, progressaoJaRealizada, ehMatriculaOnline, boletoContratoTD, null);
	}

	@Override
	@Transactional
	public Long geraBoleto(String codAluno, String curso, Short ano, Byte periodo, String tipoMatricula, boolean progressaoJaRealizada, boolean ehMatriculaOnline, BoletoContratoTD boletoContratoTD, Date vencimentoBoleto) {
		// Verificar se eh possivel geracao de contrato
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período letivo");
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de matrícula");
		Validacoes.validarCampoObrigatorio(curso, "Código do curso");

		Long id_boleto = null;

		// Obtem td para realizar a geracao do parcelamento da cobranca do boleto
		OpcoesParcelaCobrancaTD opcoesParcelaCobrancaTD = servicoFinanceiroMatricula.carregarOpcoesParcelaCobranca(curso, ano, periodo);

		// Variaveis para guardar os dados da ultima cobranca
		Short anoCobranca = null;
		Byte periodoCobranca = null;

		// Metodo responsável por identificar se o aluno/responsavel está configurado para não fazer a impressao do boleto(contrato será visualizado normalmente) sem que tenha o aceite do contrato
		boolean bExigeImprimeWeb = true;

		// A) O Responsável que ass um caso o Aluno possua percentual de divida alem de 100%;
		// B) Um aluno ou seu responsável podem estar com a flag de impressão = "não" , e a percentual de dívida dele/dela não ultrapassar 100%;
		bExigeImprimeWeb = responsavelAssumeDividaTotalNaoImprimeBoletoWeb(codAluno, tipoMatricula, ano, periodo); // condicao da B

		// Verifica se o boleto da primeira cobranca ja foi gerado
		List<DataMap> boletoAlunoPrimeiraCobranca = servicoFinanceiroMatricula.obterBoletoAlunoPrimeiraCobranca(codAluno, ano, periodo, curso, bExigeImprimeWeb);

		// Verifica se e' para processar o parcelamento da cobranca
		servicoFinanceiroMatricula.verificaGeracaoParcelamentoCobranca(opcoesParcelaCobrancaTD, boletoAlunoPrimeiraCobranca);

		// Efetua a cobranca caso ela nao tenha sido realizada e o boleto buscado
		DataMap geracaoBoleto = null;
		// A charge is generated when no first-charge boleto exists or when the first one has
		// number 0. The parcelling options loaded above are passed to geracaoBoleto together with
		// the due date, which may be null.
		if ((boletoAlunoPrimeiraCobranca == null) || boletoAlunoPrimeiraCobranca.isEmpty() || (boletoAlunoPrimeiraCobranca.get(0).getLong("boleto") == 0)) {
			geracaoBoleto = servicoFinanceiroMatricula.geracaoBoleto(codAluno, tipoMatricula, curso, ano, periodo, opcoesParcelaCobrancaTD.getQuantidadeParcelamento(), opcoesParcelaCobrancaTD.getParcelamentoGE(), opcoesParcelaCobrancaTD.getParcelamentoGD(), opcoesParcelaCobrancaTD.getParcelamentoConsidedaPrimeira(), opcoesParcelaCobrancaTD.getParcelamentoFaturaCobranca(), opcoesParcelaCobrancaTD.getParcelamentoGeraBoleto(), opcoesParcelaCobrancaTD.getParcelamentoLimitaParcela(), progressaoJaRealizada, ehMatriculaOnline, null, vencimentoBoleto);

			// An empty generation result aborts with an error instead of continuing to the lookup.
			if ((geracaoBoleto == null) || geracaoBoleto.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.gerou.boleto"));
			}
		}

		// The boleto is read back through buscaBoleto, which also fills boletoContratoTD with the
		// printing data and the discount, debt and scholarship values used by the contract tags.
		id_boleto = buscaBoleto(codAluno, curso, ano, periodo, tipoMatricula, boletoContratoTD);

		return id_boleto;

	}

	@Transactional
	private Long buscaBoleto(String codAluno, String curso, Short ano, Byte periodo, String tipoMatricula, BoletoContratoTD boletoContratoTD) {
		// Looks up the first-charge boleto with the same web-printing rule as geraBoleto and, when
		// a TD is given, loads into it everything preencherColecaoBoleto needs.
		Long id_boleto = null;
		Short anoCobranca = null;
		Byte periodoCobranca = null;
		Boolean boletoOk = false;

		// Metodo responsável por identificar se o aluno/responsavel está configurado para não fazer a impressao do
		// boleto(contrato será visualizado normalmente) sem que tenha o aceite do contrato
		boolean bExigeImprimeWeb = true;

		// A) O Responsável que ass um caso o Aluno possua percentual de divida alem de 100%;
		// B) Um aluno ou seu responsável podem estar com a flag de impressão = "não" , e a percentual de dívida dele/dela
		// não
		// ultrapassar 100%;
		bExigeImprimeWeb = responsavelAssumeDividaTotalNaoImprimeBoletoWeb(codAluno, tipoMatricula, ano, periodo); // condicao da B

		// Verifica se o boleto da primeira cobranca ja foi gerado
		List<DataMap> boletoAlunoPrimeiraCobranca2 = servicoFinanceiroMatricula.obterBoletoAlunoPrimeiraCobranca(codAluno, ano, periodo, curso, bExigeImprimeWeb);

		// Only the first row counts. Its year and period become the charge period for the debt and
		// scholarship lookups, and a boleto number 0 is treated as no boleto. With no rows, the
		// charge period stays null.
		if (!boletoAlunoPrimeiraCobranca2.isEmpty()) {
			// Seta o ano e o periodo do primeiro boleto
			anoCobranca = boletoAlunoPrimeiraCobranca2.get(0).getShort("ano");
			periodoCobranca = boletoAlunoPrimeiraCobranca2.get(0).getByte("periodo");
			id_boleto = boletoAlunoPrimeiraCobranca2.get(0).getLong("boleto");
			if ((id_boleto != null) && (id_boleto == 0)) {
				id_boleto = null;
			}
		}

		// A null TD asks only for the id, and no printing data or amounts are loaded.
		if (boletoContratoTD == null) {
			return id_boleto;
		}

		boletoContratoTD.setBoleto(id_boleto);

		// Obtenção de dados do boleto (id_cobranca e Número do Boleto) ou obtenção de instrução detalhada por forma de cobrança
		if (id_boleto != null) {
			boletoContratoTD.setColecaoBoleto(servicoBoleto.obterDadosImpressaoBoleto(boletoContratoTD.getBoleto()));
		} else {
			boletoContratoTD.setColecaoBoleto(new DataMap());
		}

		// boletoOk is set when printing data was found, or when there is no boleto at all; in that
		// case placeholders are used: boleto 0, value 0 and the current date. A boleto whose
		// printing data is empty leaves boletoOk false and the TD amounts unset.
		if (!Validacoes.ehNullOuVazio(boletoContratoTD.getColecaoBoleto())) {
			boletoOk = true;
		} else if (boletoContratoTD.getBoleto() == null) {
			boletoOk = true;
			boletoContratoTD.setBoleto(new Long(0));
			boletoContratoTD.getColecaoBoleto().put("valorSacado", 0);
			boletoContratoTD.getColecaoBoleto().put("dataVencimento", new Date());
		}

		if (boletoOk) {

			String valorBoleto = null;
			if (boletoContratoTD.getColecaoBoleto().get("valorSacado") != null) {
				// Commas are removed before the discount lookup. For example, '1,250.00' becomes
				// '1250.00', and an empty result becomes '0'. When there is no valorSacado, null
				// is passed.
				valorBoleto = boletoContratoTD.getColecaoBoleto().get("valorSacado").toString().replace(",", "");
				valorBoleto = ((valorBoleto != null) && !valorBoleto.isEmpty()) ? valorBoleto : "0";
			}

			// Se bboleto = null y valorBoleto = 0 y
			// dataVenc = data atual
			boletoContratoTD.setDescontoCobranca(servicoFinanceiroMatricula.obterDescontoCobranca(valorBoleto, boletoContratoTD.getBoleto()));

			// Obter a lista de descontos de Planos de Pagamento Especiais do boleto
			boletoContratoTD.setDescontoPlanoPagamentoEspecial(servicoFinanceiroMatricula.obterDescontoPlanoPagamentoEspecial(boletoContratoTD.getBoleto()));

			// Obter o valor da divida (R$)
			boletoContratoTD.setValorDivida(servicoFinanceiroMatricula.obterValorDivida(codAluno, anoCobranca, periodoCobranca));

			// Obter o valor da bolsa (R$)
			boletoContratoTD.setValorBolsa(servicoFinanceiroMatricula.obterValorBolsa(codAluno, anoCobranca, periodoCobranca));
		}
		return id_boleto;
	}

	private void preencherColecaoBoleto(BoletoContratoTD boletoContratoTD, DataMap colecaoContrato) {

		// Fills the amount, due-date and discount tags from a TD prepared by buscaBoleto; the debt
		// section reads getValorDivida(), so it relies on buscaBoleto having set that value.
		String desconto = null;
		BigDecimal divida = BigDecimal.ZERO;
		BigDecimal bolsa = BigDecimal.ZERO;
		BigDecimal valorBolsaAplicada = null;
		BigDecimal valorTemporario = null;

		if ((boletoContratoTD != null) && (boletoContratoTD.getColecaoBoleto() != null)) {

			// An empty valorSacado gives VALOR 0 and the word ZERO; otherwise VALOR keeps the
			// stored text and VALOREXT spells it out through Formatador.valorExtenso.
			if (Validacoes.ehNullOuVazio(boletoContratoTD.getColecaoBoleto().get("valorSacado"))) {
				colecaoContrato.put("VALOR", BigDecimal.ZERO);
				colecaoContrato.put("VALOREXT", "ZERO");
			} else {
				colecaoContrato.put("VALOR", DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().getString("valorSacado"), "", String.class));

				String valorSacado = DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().get("valorSacado").toString(), null, String.class);
				String valorExtenso = Formatador.valorExtenso(valorSacado, null, null);
				colecaoContrato.put("VALOREXT", valorExtenso);
			}

			colecaoContrato.put("DT_VENCIMENTO", DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().get("dataVencimento"), "", String.class));

			// Calcula o dia do vencimento previsto para o débito e as datas limites com seus respectivos acréscimos.
			Date dv = DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().get("dataVencimento"), null, Date.class);
			// DIA_VENCIMENTO is only the day of the month of the due date, for example 10 for a
			// boleto due on the tenth.
			Integer diaVencimento = DataUtil.convertTo(DataUtil.getDia(dv), null, Integer.class);
			colecaoContrato.put("DIA_VENCIMENTO", diaVencimento);

			// Pega o valor do documento para o calculo de desconto
			BigDecimal valorDoc = DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().get("valorDoc"), null, BigDecimal.class);

			// Obter os datas limite de desconto por antecipacao e o desconto associado
			if (!Validacoes.ehNullOuVazio(boletoContratoTD.getColecaoBoleto().get("valoresComDescontoPorData"))) {
				// Lista de objetos com os registros do View DESCONTO_COBRANCA para o boleto
				List<Par<BigDecimal, Date>> valoresComDescontoPorData = (List<Par<BigDecimal, Date>>) boletoContratoTD.getColecaoBoleto().get("valoresComDescontoPorData");

				// Up to three early-payment discounts are shown. Each VR_DESC_ANTn is the document
				// value minus the nth discounted value, and DT_DESC_ANTn is the date paired with
				// it. For example, valorDoc 500 and a first pair of 475 give VR_DESC_ANT1 = 25.
				// Entries that do not exist become '0' and an empty date.
				BigDecimal valorDesconto1 = null;
				if (valoresComDescontoPorData.size() > 0)
					valorDesconto1 = valorDoc.subtract(valoresComDescontoPorData.get(0).getPrimeiroElemento());
				if (valorDesconto1 == null) {
					colecaoContrato.put("VR_DESC_ANT1", "0");
					colecaoContrato.put("DT_DESC_ANT1", "");
				} else {
					colecaoContrato.put("VR_DESC_ANT1", DataUtil.convertTo(valorDesconto1, "", String.class));
					colecaoContrato.put("DT_DESC_ANT1", DataUtil.convertTo(valoresComDescontoPorData.get(0).getSegundoElemento(), "", String.class));
				}

				BigDecimal valorDesconto2 = null;
				if (valoresComDescontoPorData.size() > 1)
					valorDesconto2 = valorDoc.subtract(valoresComDescontoPorData.get(1).getPrimeiroElemento());
				if (valorDesconto2 == null) {
					colecaoContrato.put("VR_DESC_ANT2", "0");
					colecaoContrato.put("DT_DESC_ANT2", "");
				} else {
					colecaoContrato.put("VR_DESC_ANT2", DataUtil.convertTo(valorDesconto2, "", String.class));
					colecaoContrato.put("DT_DESC_ANT2", DataUtil.convertTo(valoresComDescontoPorData.get(1).getSegundoElemento(), "", String.class));
				}

				BigDecimal valorDesconto3 = null;
				if (valoresComDescontoPorData.size() > 2)
					valorDesconto3 = valorDoc.subtract(valoresComDescontoPorData.get(2).getPrimeiroElemento());
				if (valorDesconto3 == null) {
					colecaoContrato.put("VR_DESC_ANT3", "0");
					colecaoContrato.put("DT_DESC_ANT3", "");
				} else {
					colecaoContrato.put("VR_DESC_ANT3", DataUtil.convertTo(valorDesconto3, "", String.class));
					colecaoContrato.put("DT_DESC_ANT3", DataUtil.convertTo(valoresComDescontoPorData.get(2).getSegundoElemento(), "", String.class));
				}
			}

			// Without valorDivida the debt tag is 0, spelled ZERO, and divida stays zero for the
			// scholarship arithmetic below.
			if (Validacoes.ehNullOuVazio(boletoContratoTD.getValorDivida().get("valorDivida"))) {
				colecaoContrato.put("VALOR_DIVIDA", divida);
				colecaoContrato.put("VALOR_DIVIDA_EXT", "ZERO");
			} else {
				divida = boletoContratoTD.getValorDivida().getBigDecimal("valorDivida");
				colecaoContrato.put("VALOR_DIVIDA", divida);

				String valorDividaExtenso = Formatador.valorExtenso(boletoContratoTD.getValorDivida().getString("valorDivida"), null, null);
				colecaoContrato.put("VALOR_DIVIDA_EXT", valorDividaExtenso);
			}

			// The total-debt tags follow the same rule, but their value is not used in any other
			// computation.
			if (Validacoes.ehNullOuVazio(boletoContratoTD.getValorDivida().get("valorDividaTotal"))) {
				colecaoContrato.put("VALOR_DIVIDA_TOTAL", BigDecimal.ZERO);
				colecaoContrato.put("VALOR_DIVIDA_TOTAL_EXT", "ZERO");
			} else {
				colecaoContrato.put("VALOR_DIVIDA_TOTAL", boletoContratoTD.getValorDivida().getBigDecimal("valorDividaTotal"));

				String valorDividaTotalExtenso = Formatador.valorExtenso(boletoContratoTD.getValorDivida().getString("valorDividaTotal"), null, null);
				colecaoContrato.put("VALOR_DIVIDA_TOTAL_EXT", valorDividaTotalExtenso);
			}

			// Verificar a existencia de alguma Bolsa ou Plano de Pagamento, para prosseguir.
			if (!Validacoes.ehNullOuVazio(boletoContratoTD.getValorBolsa())) {

				if (Validacoes.ehNullOuVazio(boletoContratoTD.getValorBolsa().get("valorBolsa"))) {
					colecaoContrato.put("VALOR_BOLSA", BigDecimal.ZERO);
					colecaoContrato.put("VALOR_BOLSA_EXT", "ZERO");
				} else {
					bolsa = boletoContratoTD.getValorBolsa().getBigDecimal("valorBolsa");
					// The scholarship value is negated for VALOR_BOLSA, while VALOR_BOLSA_EXT
					// spells out the stored text without the negation.
					bolsa = bolsa.multiply(new BigDecimal(-1));
					colecaoContrato.put("VALOR_BOLSA", bolsa);

					String valorBolsaExtenso = Formatador.valorExtenso(boletoContratoTD.getValorBolsa().getString("valorBolsa"), null, null);
					colecaoContrato.put("VALOR_BOLSA_EXT", valorBolsaExtenso);
				}

				// VALOR_COM_BOLSA is the debt minus the negated scholarship. For example, divida
				// 1000 and valorBolsa -200 give VALOR_BOLSA 200 and VALOR_COM_BOLSA 800. When
				// valorBolsa is empty, bolsa stays zero and the tag equals the debt.
				valorBolsaAplicada = divida.subtract(bolsa);

				colecaoContrato.put("VALOR_COM_BOLSA", valorBolsaAplicada);

				String valorBolsaAplicadaExtenso = Formatador.valorExtenso(valorBolsaAplicada.toString(), null, null);
				colecaoContrato.put("VALOR_COM_BOLSA_EXT", valorBolsaAplicadaExtenso);

			} else {
				// Without any scholarship data, the value with scholarship is simply the debt.
				colecaoContrato.put("VALOR_BOLSA", BigDecimal.ZERO);
				colecaoContrato.put("VALOR_BOLSA_EXT", "ZERO");

				colecaoContrato.put("VALOR_COM_BOLSA", divida);
				String valorDividaExtenso = Formatador.valorExtenso(DataUtil.convertTo(divida, "", String.class), null, null);
				colecaoContrato.put("VALOR_COM_BOLSA_EXT", valorDividaExtenso);
			}

			if ((boletoContratoTD.getDescontoCobranca() != null) && !boletoContratoTD.getDescontoCobranca().isEmpty()) {
				// Ajuste realizado em função da diversidade de separadores em cada localidade. Ex: Em alguns locais, o
				// separador eh '.' e em outros ','.

				// Obtem e remove espacos do valorDesconto
				String valorDesconto = DataUtil.convertTo(boletoContratoTD.getDescontoCobranca().get(0).get("valorDesconto").toString(), "", String.class).trim();

				// Cuts the first discount to two decimals as text. posicaoDecimal is the index
				// after the first '.', or after the first ',' when there is no dot, and 0 when
				// there is neither. For example, '12.3456' gives 3 and becomes '12.34'. '12,5'
				// also gives 3, and 3 + 2 exceeds its length of 4, so it stays as is. '1250' stays
				// whole.
				Integer posicaoDecimal = (valorDesconto.indexOf(".") == -1) ? 0 : valorDesconto.indexOf(".") + 1;
				posicaoDecimal = (posicaoDecimal <= 0) ? valorDesconto.indexOf(",") + 1 : posicaoDecimal;

				Integer lengthValorDesconto = valorDesconto.length();

				if ((posicaoDecimal == 0)) {
					desconto = valorDesconto;
				} else if ((posicaoDecimal + 2) <= lengthValorDesconto) {
					desconto = valorDesconto.substring(0, posicaoDecimal + 2);
				} else {
					desconto = valorDesconto;
				}

				// Verifica se o separador deve ser "," ou "." opostamente ao parametro informado(caso inicial).
				BigDecimal divisaoSeparador = (new BigDecimal(1).divide(new BigDecimal(2)));
				if (divisaoSeparador.toString().substring(1, 2).equals(",")) {
					desconto = desconto.replace(".", ","); // com vírgula
				} else {
					desconto = desconto.replace(",", "."); // com ponto
				}

			} else {
				// With no charge discount, VALOR_DESC1 falls back to the full boleto value.
				desconto = DataUtil.convertTo(boletoContratoTD.getColecaoBoleto().get("valorSacado").toString(), desconto, String.class);
			}

			colecaoContrato.put("VALOR_DESC1", desconto);

			if ((boletoContratoTD.getDescontoPlanoPagamentoEspecial() != null) && !boletoContratoTD.getDescontoPlanoPagamentoEspecial().isEmpty()) {

				// The special-plan discount is rounded to two decimals half-up, and a 'Percentual'
				// discount is multiplied by 100. For example, 0.125 becomes 0.13 and then 13.00,
				// while a fixed 45.678 becomes 45.68. An empty first entry counts as 0.
				if ((boletoContratoTD.getDescontoPlanoPagamentoEspecial().get(0).get("descontoPlanoEspecial") != null) && !boletoContratoTD.getDescontoPlanoPagamentoEspecial().get(0).get("descontoPlanoEspecial").toString().isEmpty()) {
					valorTemporario = DataUtil.convertTo(boletoContratoTD.getDescontoPlanoPagamentoEspecial().get(0).get("descontoPlanoEspecial"), valorTemporario, BigDecimal.class);
				} else {
					valorTemporario = new BigDecimal(0);
				}
				valorTemporario = valorTemporario.setScale(2, BigDecimal.ROUND_HALF_UP);

				if ("Percentual".equals(DataUtil.convertTo(boletoContratoTD.getDescontoPlanoPagamentoEspecial().get(0).get("descontoPercentualValor"), "", String.class))) {
					valorTemporario = valorTemporario.multiply(new BigDecimal(100));
				}

				valorTemporario = valorTemporario.setScale(2, BigDecimal.ROUND_HALF_UP);

				// Adiciona o parametro na Colecao para ser utilizado em um modelo de impressao de contrato
				colecaoContrato.put("DESC_PLAN", DataUtil.convertTo(valorTemporario, "", String.class));
			} else {
				colecaoContrato.put("DESC_PLAN", "");
			}

		}
	}

	private DataMap preencherColecaoContrato(String codAluno, Short ano, Byte semestre, DataMap dadosAlunoResponsavel, DataMap dadosPessoaisResponsavel, Boolean existePessoaResponsavel, BoletoContratoTD boletoContratoTD) {

		// Builds the tag map from the student and guardian data, the boleto TD and the service
		// value. serie and semestre must be non-null, because they are joined as text such as '3 /
		// 1'. Most values are converted to String with an empty default, but some, such as
		// ENDERECO and the BigDecimal amounts, are put as objects.
		DataMap colecaoContrato = new DataMap();

		BigDecimal valorServico = BigDecimal.ZERO;
		Long pessoaAluno = null;
		Long pessoaResponsavel = null;

		// Data atual
		Calendar dataAtual = servicoData.getDataHoraCorrenteCalendar();

		// Variavel para guardar o valjor de serie e periodo do aluno
		String seriePeriodo = dadosAlunoResponsavel.get("serie").toString() + " / " + dadosAlunoResponsavel.get("semestre").toString();

		// Composicao do endereco do responsavel
		StringBuilder enderecoResponsavel = new StringBuilder(DataUtil.convertTo(dadosAlunoResponsavel.get("enderecoResponsavel"), "", String.class));
		// Each address reads '<street>, nº <number>', followed by ' - ' and each of complement,
		// district, city and state that is present. For example, street 'Rua A', number 10,
		// district 'Centro' and state 'SP' give 'Rua A, nº 10 - Centro - SP'. The ', nº ' part is
		// added even when there is no number.
		enderecoResponsavel.append(new StringBuilder(", nº ").append(DataUtil.convertTo(dadosAlunoResponsavel.get("numeroEnderecoResponsavel"), "", String.class)).toString());

		if (dadosAlunoResponsavel.get("complementoEnderecoResponsavel") != null) {
			enderecoResponsavel.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("complementoEnderecoResponsavel").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("bairroEnderecoResponsavel") != null) {
			enderecoResponsavel.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("bairroEnderecoResponsavel").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("municipioEnderecoResponsavel") != null) {
			enderecoResponsavel.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("municipioEnderecoResponsavel").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("ufEnderecoResponsavel") != null) {
			enderecoResponsavel.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("ufEnderecoResponsavel").toString()).toString());
		}

		// Composicao do endereco do aluno
		StringBuilder enderecoAluno = new StringBuilder(DataUtil.convertTo(dadosAlunoResponsavel.get("enderecoAluno"), "", String.class));
		enderecoAluno.append(new StringBuilder(", nº ").append(DataUtil.convertTo(dadosAlunoResponsavel.get("numeroEnderecoAluno"), "", String.class)).toString());

		if (dadosAlunoResponsavel.get("complementoEnderecoAluno") != null) {
			enderecoAluno.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("complementoEnderecoAluno").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("bairroEnderecoAluno") != null) {
			enderecoAluno.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("bairroEnderecoAluno").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("municipioEnderecoAluno") != null) {
			enderecoAluno.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("municipioEnderecoAluno").toString()).toString());
		}

		if (dadosAlunoResponsavel.get("ufEnderecoAluno") != null) {
			enderecoAluno.append(new StringBuilder(" - ").append(dadosAlunoResponsavel.get("ufEnderecoAluno").toString()).toString());
		}

		// Begin ColecaoContrato
		colecaoContrato.put("ALUNO", DataUtil.convertTo(dadosAlunoResponsavel.get("codAluno"), "", String.class));
		colecaoContrato.put("CURSO", DataUtil.convertTo(dadosAlunoResponsavel.get("curso"), "", String.class));
		colecaoContrato.put("TURNO", DataUtil.convertTo(dadosAlunoResponsavel.get("turno"), "", String.class));
		colecaoContrato.put("CURRICULO", DataUtil.convertTo(dadosAlunoResponsavel.get("curriculo"), "", String.class));
		colecaoContrato.put("NOME_ALUNO", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeCompleto"), "", String.class));
		colecaoContrato.put("NOME_CURSO", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeCurso"), "", String.class));
		colecaoContrato.put("DD", DataUtil.getDia(dataAtual.getTime()));
		colecaoContrato.put("MM", DataUtil.dataParaMesString(dataAtual.getTime()));
		colecaoContrato.put("AA", DataUtil.getAno(dataAtual.getTime()));
		colecaoContrato.put("SSEM", seriePeriodo);
		colecaoContrato.put("UNIDADE", DataUtil.convertTo(dadosAlunoResponsavel.get("faculdadeCurso"), "", String.class));
		colecaoContrato.put("NOME_COMP_UNIDADE_CURSO", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeFaculdadeCurso"), "", String.class));
		colecaoContrato.put("RG_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("rgNumeroAluno"), "", String.class));
		colecaoContrato.put("RG_TIPO_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("rgTipoAluno"), "", String.class));
		colecaoContrato.put("RG_EMISSOR_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("rgEmissorAluno"), "", String.class));
		colecaoContrato.put("RG_UF_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("rgUfAluno"), "", String.class));
		colecaoContrato.put("RG_DTEXP_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("rgDataExpedicaoAluno"), "", String.class));
		colecaoContrato.put("CPF_ALU", DataUtil.convertTo(dadosAlunoResponsavel.get("cpfAluno"), "", String.class));
		colecaoContrato.put("CEP", DataUtil.convertTo(dadosAlunoResponsavel.get("cepResponsavel"), "", String.class));
		colecaoContrato.put("ALUNO_PAI", DataUtil.convertTo(dadosAlunoResponsavel.get("nomePai"), "", String.class));
		colecaoContrato.put("ALUNO_MAE", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeMae"), "", String.class));
		colecaoContrato.put("DT_NASC", DataUtil.dataFormatada(dadosAlunoResponsavel.getDate("dataNascimentoAluno")));
		colecaoContrato.put("SEXO", DataUtil.convertTo(dadosAlunoResponsavel.get("sexoAluno"), "", String.class));
		colecaoContrato.put("MUNICIPIO_NASC", DataUtil.convertTo(dadosAlunoResponsavel.get("municipioNascimentoAluno"), "", String.class));
		colecaoContrato.put("UF_NASC", DataUtil.convertTo(dadosAlunoResponsavel.get("ufNascimentoAluno"), "", String.class));
		// ENDERECO receives the StringBuilder itself, while RESP_END below receives its String
		// form.
		colecaoContrato.put("ENDERECO", enderecoAluno);
		colecaoContrato.put("FONE_ALUNO", DataUtil.convertTo(dadosAlunoResponsavel.get("foneAluno"), "", String.class));
		colecaoContrato.put("SERIE", DataUtil.convertTo(dadosAlunoResponsavel.get("serie"), "", String.class));
		colecaoContrato.put("NOME_TURNO", DataUtil.convertTo(dadosAlunoResponsavel.get("turnoDescricao"), "", String.class));
		colecaoContrato.put("UNID_FIS", DataUtil.convertTo(dadosAlunoResponsavel.get("unidadeFisica"), "", String.class));
		colecaoContrato.put("UNID_FIS_NOME", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeUnidadeFisica"), "", String.class));
		colecaoContrato.put("UNID_FIS_NOME_ABREV", DataUtil.convertTo(dadosAlunoResponsavel.get("nomeAbreviadoUnidadeFisica"), "", String.class));
		colecaoContrato.put("UNID_FIS_MUNICIPIO", DataUtil.convertTo(dadosAlunoResponsavel.get("municipioUnidadeFisica"), "", String.class));
		colecaoContrato.put("UNID_FIS_UF", DataUtil.convertTo(dadosAlunoResponsavel.get("ufUnidadeFisica"), "", String.class));

		// A null TD blanks all boleto tags, except VR_DESC_ANT3, which is set to '0'.
		// gerarContratoAluno always passes a TD, so on that path the tags are filled by
		// preencherColecaoBoleto.
		if (boletoContratoTD == null) {
			colecaoContrato.put("VALOR", "");
			colecaoContrato.put("VALOREXT", "");
			colecaoContrato.put("DT_VENCIMENTO", "");
			colecaoContrato.put("DIA_VENCIMENTO", "");
			colecaoContrato.put("VR_DESC_ANT1", "");
			colecaoContrato.put("DT_DESC_ANT1", "");
			colecaoContrato.put("VR_DESC_ANT2", "");
			colecaoContrato.put("DT_DESC_ANT2", "");
			colecaoContrato.put("VR_DESC_ANT3", "0");
			colecaoContrato.put("DT_DESC_ANT3", "");
			colecaoContrato.put("VALOR_DIVIDA", "");
			colecaoContrato.put("VALOR_DIVIDA_EXT", "");
			colecaoContrato.put("VALOR_DIVIDA_TOTAL", "");
			colecaoContrato.put("VALOR_DIVIDA_TOTAL_EXT", "");
			colecaoContrato.put("VALOR_BOLSA", "");
			colecaoContrato.put("VALOR_BOLSA_EXT", "");
			colecaoContrato.put("VALOR_COM_BOLSA", "");
			colecaoContrato.put("VALOR_COM_BOLSA_EXT", "");
			colecaoContrato.put("VALOR_DESC1", "");
			colecaoContrato.put("DESC_PLAN", "");
		} else {
			// Caso exista boletos preenche os atributos do contrato referente a este processo
			preencherColecaoBoleto(boletoContratoTD, colecaoContrato);
		}

		// Obtem o valor do servico caso esteja configurao para cobrar durante o processo
		valorServico = servicoMatricula.obterValorServico(codAluno, ano, semestre);
		// The service value is rounded to two decimals half-up and spelled out, so 37.456 becomes
		// 37.46. When there is no value, the tags are '0' and ZERO.
		if (!Validacoes.ehNullOuVazio(valorServico)) {

			valorServico = valorServico.setScale(2, BigDecimal.ROUND_HALF_UP);
			String valoServicoExtenso = Formatador.valorExtenso(valorServico.toString(), null, null);
			colecaoContrato.put("VALOR_HORA_AULA", valorServico);
			colecaoContrato.put("VALOR_HORA_AULA_EXT", valoServicoExtenso);
		} else {
			colecaoContrato.put("VALOR_HORA_AULA", "0");
			colecaoContrato.put("VALOR_HORA_AULA_EXT", "ZERO");
		}

		// Insere dados dos responsaveis
		colecaoContrato.put("RESP", DataUtil.convertTo(dadosAlunoResponsavel.get("titular"), "", String.class));
		// RESP and NOME_RESP both hold the titular's name.
		colecaoContrato.put("NOME_RESP", DataUtil.convertTo(dadosAlunoResponsavel.get("titular"), "", String.class));
		colecaoContrato.put("RESPID", DataUtil.convertTo(dadosAlunoResponsavel.get("responsavelFinanceiro"), "", String.class));
		colecaoContrato.put("RESPCPF", DataUtil.convertTo(dadosAlunoResponsavel.get("cpfTitular"), "", String.class));
		colecaoContrato.put("RESP_END", enderecoResponsavel.toString());
		colecaoContrato.put("RESP_ENDERECO", DataUtil.convertTo(dadosAlunoResponsavel.get("enderecoResponsavel"), "", String.class));
		colecaoContrato.put("RESP_END_NUM", DataUtil.convertTo(dadosAlunoResponsavel.get("numeroEnderecoResponsavel"), "", String.class));
		colecaoContrato.put("RESP_END_COMPL", DataUtil.convertTo(dadosAlunoResponsavel.get("complementoEnderecoResponsavel"), "", String.class));
		colecaoContrato.put("RESP_BAIRRO", DataUtil.convertTo(dadosAlunoResponsavel.get("bairroResponsavel"), "", String.class));
		colecaoContrato.put("RESP_CIDADE", DataUtil.convertTo(dadosAlunoResponsavel.get("municipioResponsavel"), "", String.class));
		colecaoContrato.put("RESP_UF", DataUtil.convertTo(dadosAlunoResponsavel.get("ufResponsavel"), "", String.class));
		colecaoContrato.put("RESP_NACIONALIDADE", DataUtil.convertTo(dadosAlunoResponsavel.get("nacionalidadeResponsavel"), "", String.class));

		// Dados pessoais do responsavel
		if (existePessoaResponsavel) {
			// The guardian's personal and kinship tags are set only when a responsible person
			// exists. In that case, empty personal data gives blank tags; otherwise the values
			// come from obterDadosPessoa.
			if ((dadosPessoaisResponsavel != null) && !dadosPessoaisResponsavel.isEmpty()) {
				colecaoContrato.put("RESP_RGNUM", DataUtil.convertTo(dadosPessoaisResponsavel.get("rgNumero"), "", String.class));
				colecaoContrato.put("RESP_RGTIPO", DataUtil.convertTo(dadosPessoaisResponsavel.get("rgTipo"), "", String.class));
				colecaoContrato.put("RESP_RGEMISSOR", DataUtil.convertTo(dadosPessoaisResponsavel.get("rgEmissor"), "", String.class));
				colecaoContrato.put("RESP_RGUF", DataUtil.convertTo(dadosPessoaisResponsavel.get("rgUf"), "", String.class));
				colecaoContrato.put("RESP_RGDTEXP", DataUtil.convertTo(dadosPessoaisResponsavel.get("rgDataExpedicao"), "", String.class));
				colecaoContrato.put("RESP_ESTCIVIL", DataUtil.convertTo(dadosPessoaisResponsavel.get("estadoCivil"), "", String.class));

				colecaoContrato.put("FONE", DataUtil.convertTo(dadosPessoaisResponsavel.get("numeroTelefoneResidencial"), "", String.class));
				colecaoContrato.put("RESPFONECOM", DataUtil.convertTo(dadosPessoaisResponsavel.get("numeroTelefoneComercial"), "", String.class));
				colecaoContrato.put("RESPEMAILCOM", DataUtil.convertTo(dadosPessoaisResponsavel.get("emailComercial"), "", String.class));
				colecaoContrato.put("RESPPROFISSAO", DataUtil.convertTo(dadosPessoaisResponsavel.get("profissao"), "", String.class));
				colecaoContrato.put("CELULAR", DataUtil.convertTo(dadosPessoaisResponsavel.get("numeroCelular"), "", String.class));
				colecaoContrato.put("RESPDTNASC", DataUtil.dataFormatada(dadosPessoaisResponsavel.getDate("dataNascimento")));
			} else {
				colecaoContrato.put("RESP_RGNUM", "");
				colecaoContrato.put("RESP_RGTIPO", "");
				colecaoContrato.put("RESP_RGEMISSOR", "");
				colecaoContrato.put("RESP_RGUF", "");
				colecaoContrato.put("RESP_RGDTEXP", "");
				colecaoContrato.put("RESP_ESTCIVIL", "");

				colecaoContrato.put("FONE", "");
				colecaoContrato.put("RESPFONECOM", "");
				colecaoContrato.put("RESPEMAILCOM", "");
				colecaoContrato.put("RESPPROFISSAO", "");
				colecaoContrato.put("CELULAR", "");
				colecaoContrato.put("RESPDTNASC", "");
			}

			// Kinship is looked up between the student's and the guardian's person ids, either of
			// which may be null; no match gives an empty RESP_PARENTESCO.
			pessoaAluno = (dadosAlunoResponsavel.get("pessoaAluno") != null) ? Long.parseLong(dadosAlunoResponsavel.get("pessoaAluno").toString()) : null;
			pessoaResponsavel = (dadosAlunoResponsavel.get("pessoaResponsavel") != null) ? Long.parseLong(dadosAlunoResponsavel.get("pessoaResponsavel").toString()) : null;

			DataMap parentescoPessoa = servicoMatricula.obterParentescoAlunoResponsavel(pessoaAluno, pessoaResponsavel);
			if ((parentescoPessoa != null) && !parentescoPessoa.isEmpty()) {
				colecaoContrato.put("RESP_PARENTESCO", DataUtil.convertTo(parentescoPessoa.get("descricao"), "", String.class));
			} else {
				colecaoContrato.put("RESP_PARENTESCO", "");
			}
		}

		return colecaoContrato;
	}

	@Override
	@Transactional
	public Long aceitarContratoAluno(String codAluno, String htmlContrato, Boolean contratoAceito, Boolean presencial) {

		// Records acceptance or refusal for the student's current enrollment year and period from
		// ConfigMatricula, with no course offering, and returns the contract id. On acceptance the
		// HTML is required and is stored as the contract image with its hash.
		Boolean sucesso = false;
		Long idContratoAluno = null;

		// Configuração da matricula do aluno para realizacao do processo de verificacao do contrato
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatricula(codAluno);

		// guarda dados do aluno
		DataMap contratoAluno = obterContratoAluno(codAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());

		// Data e hora atual para insercao no banco
		Date dataAtual = servicoData.getDataHoraCorrenteDate();

		// Caso nao exista registro de contrato, insere este aluno no banco de dados
		if (Validacoes.ehNullOuVazio(contratoAluno)) {
			// A new row is inserted when the student has no contract for that period; an existing
			// one, accepted or not, is updated with the new flag and the current date and time.
			Ly_contrato_aluno contrato = inserirContratoAlunoAceito(codAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), null, contratoAceito, dataAtual, presencial);
			idContratoAluno = contrato != null ? contrato.getId_contrato_aluno() : idContratoAluno;
		} else {

			// Caso contrario atualiza apenas o idContratoAluno do banco de dados
			idContratoAluno = contratoAluno.getLong("idContratoAluno");
			atualizarContratoAlunoAceito(idContratoAluno, codAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), null, contratoAceito, dataAtual, presencial);

		}

		if (contratoAceito) {

			// Checked only after the contract row is written: a blank HTML on acceptance raises
			// the configured error.
			if (Validacoes.ehNullOuVazio(htmlContrato)) {
				throw new LyceumException(MensagemLyceum.get("ServicoContratoMatricula.html.contrato.nao.configurado"));
			}

			// The image row is inserted when the contract row is new or has no image yet (an
			// earlier refusal), and updated otherwise.
			if (Validacoes.ehNullOuVazio(contratoAluno) || Validacoes.ehNullOuVazio(repositorio.buscarPorId(idContratoAluno, Ly_contrato_aluno_img.class))) {
				// Caso nao exista registro de contrato, insere essa imagem no banco de dados
				inserirContratoAlunoImagem(idContratoAluno, htmlContrato, null, null);
			} else {
				// Caso contrario atualiza apenas a imagem no banco de dados
				atualizarContratoAlunoImagem(idContratoAluno, htmlContrato, null, null);
			}

			// Busca o HASH para este contrato
			DataMap contratoImagem = obterContratoAlunoImagem(idContratoAluno);

			if ((contratoImagem != null) && !contratoImagem.isEmpty()) {
				String codigoHash = DataUtil.convertTo(contratoImagem.get("codigoHash"), null, String.class);
				if ((codigoHash != null) && !codigoHash.trim().isEmpty()) {
					if (codigoHash.length() > 5) {
						sucesso = true;
					}
				}
			}
		}

		return idContratoAluno;
	}

	@Override
	@Transactional
	public Long aceitarContratoAluno(String codAluno, String Contrato, Short Ano, Byte Periodo, Long OfertaCurso, Boolean contratoAceito, byte[] ContratoDoc, String extensaoDoc) {

		// A variant for an explicit year, period and offering that also stores the generated file.
		// presencial is stored as 'N', and on acceptance any old image is removed and a new one is
		// inserted with the HTML, the file bytes and their extension.
		Boolean sucesso = false;
		Long idContratoAluno = null;
		boolean bAtualizou = false;
		// Configuração da matricula do aluno para realizacao do processo de verificacao do contrato
		servicoConfiguracao.obterConfigMatricula(codAluno);

		// guarda dados do aluno
		DataMap contratoAluno = obterContratoAluno(codAluno, Ano, Periodo);

		// Data e hora atual para insercao no banco
		Date dataAtual = servicoData.getDataHoraCorrenteDate();

		// Caso exista registro de contrato, atualiza; caso contrario, insere este aluno no banco de dados
		if ((contratoAluno != null) && !contratoAluno.isEmpty()) {
			// An existing contract for the period is updated with the given offering and
			// acceptance; otherwise a new one is inserted.
			idContratoAluno = contratoAluno.getLong("idContratoAluno");
			atualizarContratoAlunoAceito(idContratoAluno, codAluno, Ano, Periodo, OfertaCurso, contratoAceito, dataAtual, false);
			bAtualizou = true;
		} else {
			Ly_contrato_aluno contrato = inserirContratoAlunoAceito(codAluno, Ano, Periodo, OfertaCurso, contratoAceito, dataAtual, false);
			idContratoAluno = contrato != null ? contrato.getId_contrato_aluno() : idContratoAluno;
		}

		if (contratoAceito) {

			// A contract that is accepted again has its old image, if any, deleted before the new
			// one is inserted. removerContratoAlunoImagem throws when no image row exists.
			if (bAtualizou && (repositorio.buscarPorId(idContratoAluno, ContratoAlunoImg.class) != null)) {
				removerContratoAlunoImagem(idContratoAluno);
			}

			// inserirContratoAlunoImagem takes the DAO path for non-HTML extensions, so the binary
			// file is stored with the HTML; a null or HTML extension stores the HTML only.
			inserirContratoAlunoImagem(idContratoAluno, Contrato, ContratoDoc, extensaoDoc);

			// Busca o HASH para este contrato
			DataMap contratoImagem = obterContratoAlunoImagem(idContratoAluno);

			if ((contratoImagem != null) && !contratoImagem.isEmpty()) {
				String codigoHash = DataUtil.convertTo(contratoImagem.get("codigoHash"), null, String.class);
				if ((codigoHash != null) && !codigoHash.trim().isEmpty()) {
					if (codigoHash.length() > 5) {
						sucesso = true;
					}
				}
			}
		}

		return idContratoAluno;
	}

	@SuppressWarnings("unused")
	private SolicitacaoServicoTD preencherSolicitacaoServicoTD(String codAluno, String servico) {

		SolicitacaoServicoTD solicitacaoServicoTD = new SolicitacaoServicoTD();

		ItemSolicitacaoServicoTD itemSolicitacaoServicoTD = new ItemSolicitacaoServicoTD();
		itemSolicitacaoServicoTD.setCodServico(servico);
		itemSolicitacaoServicoTD.setQtd(new Long(1));
		itemSolicitacaoServicoTD.setProvaRevisao("");
		itemSolicitacaoServicoTD.setObs("amp;");

		solicitacaoServicoTD.setCodAluno(codAluno);
		solicitacaoServicoTD.setSolicitacao(new Long(0));
		solicitacaoServicoTD.getItemSolicitacaoServicos().add(itemSolicitacaoServicoTD);

		return solicitacaoServicoTD;

	}
}
