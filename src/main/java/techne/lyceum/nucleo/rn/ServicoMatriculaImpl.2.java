package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

/**
 * Spring bean registered as "servicoMatricula". Each method builds its SQL as text and sends it
 * through repositorio, with codAluno, ano, semestre and codPessoa bound as named parameters.
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	private Repositorio repositorio;

	@Override
	public DataMap obterDadosAlunoEResponsavelEnsinoBasico(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula) {
		DataMap dadosAlunoEResponsavelEnsinoBasico = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		// Only "LY_MATRICULA" or "LY_PRE_MATRICULA" is ever assigned here, and the query
		// concatenates this name into its text. Keep it limited to fixed literals, because a table
		// name cannot be bound as a parameter.
		String fromMatriculaOuPreMatricula = null;
		// Uses the requested table when the student has rows there, otherwise the other one
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			// A null matriculaOuPreMatricula throws NullPointerException on equals. Only the
			// exact, case-sensitive, accented "Matrícula" selects this branch; any other value
			// asks for pre-enrollment. The check ignores year, so a row from any year decides the
			// table.
			String sqlVerMatricula = "SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			}
		} else {
			String sqlVerPreMatricula = "SELECT 1 FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerPreMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			}
		}
		// Added only after the existence checks, which bind just codAluno.
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		// Financial-responsible data is LEFT joined, with the APENAS_FATURAMENTO filter inside the
		// ON clause. A student with no payment plan for the period, or only a billing-only
		// responsible, still returns a row with those columns null. Moving the filter to WHERE
		// would drop that row. When neither enrollment table has the student, the inner join
		// returns nothing.
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT DISTINCT a.ALUNO AS codAluno, " +
				"   a.NOME_COMPL AS nomeCompleto, " +
				"   pmg.SERIE AS serie, " +
				"   m.SEMESTRE AS semestre, " +
				"   unid.FACULDADE AS faculdadeCurso, " +
				"   pmg.CURSO AS curso, " +
				"   pmg.TURNO AS turno, " +
				"   pmg.CURRICULO AS curriculo, " +
				"   pa.PESSOA AS pessoaAluno, " +
				"   pa.SEXO as sexoAluno, " + 
				"  (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS municipioNascimentoAluno, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC)) AS ufNascimentoAluno, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS municipioEnderecoAluno, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO)) AS ufEnderecoAluno, " +
				"    pa.RG_NUM AS rgNumeroAluno, " +
				"   pa.RG_TIPO AS rgTipoAluno, " +
				"   pa.RG_EMISSOR AS rgEmissorAluno, " +
				"   pa.RG_UF AS rgUfAluno, " +
				"   pa.RG_DTEXP AS rgDataExpedicaoAluno, " +
				"   pa.CPF AS cpfAluno, " +
				"   pa.NOME_PAI AS nomePai, " +
				"   pa.NOME_MAE AS nomeMae, " +
				"   pa.NACIONALIDADE AS nacionalidadeAluno, " +
				"   pa.ENDERECO AS enderecoAluno, " +
				"   pa.END_NUM AS numeroEnderecoAluno, " +
				"   pa.END_COMPL AS complementoEnderecoAluno, " +
				"   pa.BAIRRO AS bairroAluno, " +
				"   pa.FONE AS foneAluno, " +
				"   pa.DT_NASC AS dataNascimentoAluno, " +
				"   pr.E_MAIL_COM AS emailComercialResponsavel, " +
				"   pr.FONE_COM AS foneResponsavel, " +
				"   pr.NACIONALIDADE AS nacionalidadeResponsavel, " +
				"   unid.NOME_COMP AS nomeFaculdadeCurso, " +
				"   c.NOME AS nomeCurso, " +
				"   rf.TITULAR AS titular, " +
				"   rf.CPF_TITULAR AS cpfTitular, " +
				"   rf.ENDERECO AS enderecoResponsavel, " +
				"   rf.END_NUM AS numeroEnderecoResponsavel, " +
				"   rf.END_COMPL AS complementoEnderecoResponsavel, " +
				"   rf.BAIRRO AS bairroResponsavel, " +
				"   rf.PESSOA AS pessoaResponsavel, " +
				"   rf.CEP AS cepResponsavel, " +
				"   rf.RESP AS responsavelFinanceiro, " +
				"   unidResp.FACULDADE AS unidadeFisica, " +
				"   unidResp.NOME_COMP AS nomeUnidadeFisica, " +
				"   unidResp.NOME_ABREV AS nomeAbreviadoUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS municipioUnidadeFisica, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO)) AS ufUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS municipioResponsavel, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO)) AS ufResponsavel, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS municipioNascimentoResponsavel, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC)) AS ufNascimentoResponsavel, " +
				"   (SELECT mn.DESCRICAO FROM LY_TURNO mn WHERE mn.TURNO = a.TURNO) AS turnoDescricao " +
			
				" FROM LY_ALUNO a " +

				" INNER JOIN " + fromMatriculaOuPreMatricula + " m ON a.ALUNO = m.ALUNO " +

				" INNER JOIN LY_PREMATGRADE pmg ON a.ALUNO = pmg.ALUNO AND m.ANO = pmg.ANO AND m.SEMESTRE = pmg.PERIODO " +

				" INNER JOIN LY_CURSO c ON pmg.CURSO = c.CURSO " +

				" LEFT OUTER JOIN LY_FACULDADE unidResp ON a.UNIDADE_FISICA = unidResp.FACULDADE " +

				" INNER JOIN LY_FACULDADE unid ON c.FACULDADE = unid.FACULDADE " +

				" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO ppp ON a.ALUNO = ppp.ALUNO AND m.ANO = ppp.ANO AND m.SEMESTRE = ppp.PERIODO " +
						
				" LEFT OUTER JOIN LY_RESP_FINAN rf ON ppp.RESP = rf.RESP and (rf.APENAS_FATURAMENTO IS NULL OR rf.APENAS_FATURAMENTO = 'N') " +

				" INNER JOIN LY_PESSOA pa ON a.PESSOA = pa.PESSOA " +

				" LEFT OUTER JOIN LY_PESSOA pr ON rf.PESSOA = pr.PESSOA " +		

				" WHERE a.ALUNO = :codAluno " +
				"   AND pmg.ANO =  :ano " +
				"   AND pmg.PERIODO = :semestre "
		);
		
		// DISTINCT does not make the result a single row. Several payment plans or enrollment rows
		// can yield more than one. Without ORDER BY, which row comes first is not fixed.
		List<DataMap> retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		// A null or empty result keeps the empty DataMap created above.
		if(retorno != null && !retorno.isEmpty()) {
			dadosAlunoEResponsavelEnsinoBasico = retorno.get(0);
		}

		return dadosAlunoEResponsavelEnsinoBasico;
	}

	@Override
	public DataMap obterDadosAlunoEResponsavel(String codAluno, String matriculaOuPreMatricula) {
		DataMap dadosAlunoEResponsavel = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		String fromMatriculaOuPreMatricula = null;
		// Uses the requested table when the student has rows there, otherwise the other one
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			String sqlVerMatricula = "SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			}
		} else {
			String sqlVerPreMatricula = "SELECT 1 FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerPreMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			}
		}
		// Payment plan and financial responsible are INNER joined, and the APENAS_FATURAMENTO
		// filter sits in WHERE. A student with no payment plan matching an enrollment's year and
		// period, or with only billing-only responsibles, gets no row at all. Each year of
		// enrollment that has a plan can add a row. CONVERT(varchar(2), ...) keeps at most two
		// characters of UF_SIGLA.
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT DISTINCT a.ALUNO AS codAluno, " +
				"   a.NOME_COMPL AS nomeCompleto, " +
				"   a.SERIE AS serie, " +
				"   m.SEMESTRE AS semestre, " +
				"   unid.FACULDADE AS faculdadeCurso, " +
				"   a.CURSO AS curso, " +
				"   a.TURNO AS turno, " +
				"   a.CURRICULO AS curriculo, " +
				"   pa.PESSOA AS pessoaAluno, " +
				"   pa.SEXO as sexoAluno, " + 
				"  (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS municipioNascimentoAluno, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS ufNascimentoAluno, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS municipioEnderecoAluno, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS ufEnderecoAluno, " +
				"    pa.RG_NUM AS rgNumeroAluno, " +
				"   pa.RG_TIPO AS rgTipoAluno, " +
				"   pa.RG_EMISSOR AS rgEmissorAluno, " +
				"   pa.RG_UF AS rgUfAluno, " +
				"   pa.RG_DTEXP AS rgDataExpedicaoAluno, " +
				"   pa.CPF AS cpfAluno, " +
				"   pa.NOME_PAI AS nomePai, " +
				"   pa.NOME_MAE AS nomeMae, " +
				"   pa.NACIONALIDADE AS nacionalidadeAluno, " +
				"   pa.ENDERECO AS enderecoAluno, " +
				"   pa.END_NUM AS numeroEnderecoAluno, " +
				"   pa.END_COMPL AS complementoEnderecoAluno, " +
				"   pa.BAIRRO AS bairroAluno, " +
				"   pa.FONE AS foneAluno, " +
				"   pa.DT_NASC AS dataNascimentoAluno, " +
				"   pr.E_MAIL_COM AS emailComercialResponsavel, " +
				"   pr.FONE_COM AS foneResponsavel, " +
				"   pr.NACIONALIDADE AS nacionalidadeResponsavel, " +
				"   unid.NOME_COMP AS nomeFaculdadeCurso, " +
				"   c.NOME AS nomeCurso, " +
				"   rf.TITULAR AS titular, " +
				"   rf.CPF_TITULAR AS cpfTitular, " +
				"   rf.ENDERECO AS enderecoResponsavel, " +
				"   rf.END_NUM AS numeroEnderecoResponsavel, " +
				"   rf.END_COMPL AS complementoEnderecoResponsavel, " +
				"   rf.BAIRRO AS bairroResponsavel, " +
				"   rf.PESSOA AS pessoaResponsavel, " +
				"   rf.CEP AS cepResponsavel, " +
				"   rf.RESP AS responsavelFinanceiro, " +
				"   unidResp.FACULDADE AS unidadeFisica, " +
				"   unidResp.NOME_COMP AS nomeUnidadeFisica, " +
				"   unidResp.NOME_ABREV AS nomeAbreviadoUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS municipioUnidadeFisica, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS ufUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS municipioResponsavel, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS ufResponsavel, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS municipioNascimentoResponsavel, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS ufNascimentoResponsavel, " +
				"   (SELECT mn.DESCRICAO FROM LY_TURNO mn WHERE mn.TURNO = a.TURNO) AS turnoDescricao " +
			
				" FROM LY_ALUNO a " +

				" INNER JOIN " + fromMatriculaOuPreMatricula + " m ON a.ALUNO = m.ALUNO " +

				" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO " +

				" INNER JOIN LY_FACULDADE unid ON c.FACULDADE = unid.FACULDADE " +

				" INNER JOIN LY_PLANO_PGTO_PERIODO ppp ON a.ALUNO = ppp.ALUNO AND m.ANO = ppp.ANO AND m.SEMESTRE = ppp.PERIODO " +

				" INNER JOIN LY_RESP_FINAN rf ON ppp.RESP = rf.RESP " +
						
				" LEFT OUTER JOIN LY_FACULDADE unidResp ON a.UNIDADE_FISICA = unidResp.FACULDADE " +

				" INNER JOIN LY_PESSOA pa ON a.PESSOA = pa.PESSOA " +

				" LEFT OUTER JOIN LY_PESSOA pr ON rf.PESSOA = pr.PESSOA " +		

				" WHERE (rf.APENAS_FATURAMENTO IS NULL OR rf.APENAS_FATURAMENTO = 'N') " +
				"   AND a.ALUNO = :codAluno "
		);
		
		// No ORDER BY, so with several years or responsibles the returned row is not determined.
		List<DataMap> retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		if(retorno != null && !retorno.isEmpty()) {
			dadosAlunoEResponsavel = retorno.get(0);
		}

		return dadosAlunoEResponsavel;
	}

	
	@Override
	public DataMap obterDadosPessoa(Long codPessoa) {
		DataMap dadosPessoa = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codPessoa", codPessoa);
		StringBuilder consulta = new StringBuilder(
			" SELECT p.PESSOA AS codPessoa, " + 
			"   p.HAB_TAC AS habTac,  " + 
			"   p.NOME_COMPL AS nomeCompleto, " + 
			"   p.NOME_ABREV AS nomeAbreviado,  " + 
			"   p.DT_NASC AS dataNascimento,  " + 
			"   p.MUNICIPIO_NASC AS codMunicipioNascimento,  " + 
			"   p.PAIS_NASC AS paisNascimento,  " + 
			"   p.nacionalidade AS nacionalidade,  " + 
			"   p.NOME_PAI AS nomePai,  " + 
			"   p.NOME_MAE AS nomeMae,  " + 
			"   p.sexo AS sexo,  " + 
			"   p.EST_CIVIL AS estadoCivil,  "	+ 
			" p.END_CORRETO AS enderecoCorreto,  " + 
			"   p.ENDERECO AS logradouroEnderecoResidencial,  " + 
			"   p.END_NUM AS numeroEnderecoResidencial,  " + 
			"   p.END_COMPL AS complementoEnderecoResidencial,  " + 
			"   p.BAIRRO AS bairroEnderecoResidencial,  " + 
			"   p.END_MUNICIPIO AS codMunicipioEnderecoResidencial,  " + 
			"   p.END_PAIS AS paisEnderecoResidencial,  " + 
			"   p.CEP AS cepEnderecoResidencial,  " + 
			"   p.FONE AS numeroTelefoneResidencial,   " +
			" p.profissao AS profissao,  " + 
			"   p.NOME_EMPRESA AS nomeEmpresa,  " + 
			"   p.cargo AS cargo,   " +
			" p.ENDCOM AS logradouroEnderecoComercial,  " + 
			"   p.ENDCOM_NUM AS numeroEnderecoComercial,   " +
			" p.ENDCOM_COMPL AS complementoEnderecoComercial,   " +
			" p.ENDCOM_BAIRRO AS bairroEnderecoComercial,  " + 
			"   p.ENDCOM_MUNICIPIO AS codMunicipioEnderecoComercial,   " +
			" p.ENDCOM_PAIS AS paisEnderecoComercial,  " + 
			"   p.ENDCOM_CEP AS cepEnderecoComercial,  " + 
			"   p.FONE_COM AS numeroTelefoneComercial,  " + 
			"   p.FAX AS numeroFax,  " + 
			"   p.RG_NUM AS rgNumero,  " + 
			"   p.RG_TIPO AS rgTipo,  " + 
			"   p.RG_EMISSOR AS rgEmissor,  " + 
			"   p.RG_UF AS rgUf,  " + 
			"   p.RG_DTEXP AS rgDataExpedicao,  " +
			" p.cpf AS cpf,  " + 
			"   p.ALIST_NUM AS numeroAlistamentoMilitar,  " + 
			"   p.ALIST_SERIE AS serieAlistamentoMilitar,  " + 
			"   p.ALIST_RM AS rmAlistamentoMilitar,  " + 
			"   p.ALIST_CSM AS csmAlistamentoMilitar,  " + 
			"   p.ALIST_DTEXP AS dataExpedicaoAlistamentoMilitar,  " + 
			"   p.CR_NUM AS numeroCertificadoReservista,  " + 
			"   p.CR_CAT AS categoriaCertificadoReservista,   " +
			" p.CR_SERIE AS serieCertificadoReservista,  " + 
			"   p.CR_RM AS rmCertificadoReservista,  " + 
			"   p.CR_CSM AS csmCertificadoReservista,  " + 
			"   p.CR_DTEXP AS dataExpedicaoCertificadoReservista,  " +
			" p.TELEITOR_NUM AS numeroTituloEleitoral,  " + 
			"   p.TELEITOR_ZONA AS zonaTituloEleitoral,  " + 
			"   p.TELEITOR_SECAO AS secaoTituloEleitoral,   " +
			" p.TELEITOR_DTEXP AS dataExpedicaoTituloEleitoral,   " +
			" p.CPROF_NUM AS numeroCarteiraProfissional,  " + 
			"   p.CPROF_SERIE AS serieCarteiraProfissional,  " + 
			"   p.CPROF_UF AS ufCarteiraProfissional,  " + 
			"   p.CPROF_DTEXP AS dataExpedicaoCarteiraProfissional,  " + 
			"   p.E_MAIL AS emailExterno,  " + 
			"   p.E_MAIL_INTERNO AS emailInterno,  " + 
			"   p.HAB_TAC_DATA AS dataDesabilitacaoModuloOnline,  " + 
			"   p.OBS AS observacao,   " +
			" p.DT_FALECIMENTO AS dataFalecimento,  " + 
			"   p.RESP_NOME_COMPL AS nomeCompletoResponsavel,   " +
			" p.RESP_MUNICIPIO_NASC AS municipioNascimentoResponsavel,   " +
			" p.RESP_NACIONALIDADE AS nacionalidadeResponsavel,    " +
			" p.RESP_SEXO AS sexoResponsavel,   " +
			" p.RESP_EST_CIVIL AS estadoCivilResponsavel,   " +
			" p.RESP_ENDERECO AS logradouroEnderecoResponsavel,   " +
			" p.RESP_END_NUM AS numeroEnderecoResponsavel,  " + 
			"   p.RESP_END_COMPL AS complementoEnderecoResponsavel,  " + 
			"   p.RESP_BAIRRO AS bairroEnderecoResponsavel,  " + 
			"   p.RESP_END_PAIS AS paisEnderecoResponsavel,  " + 
			"   p.RESP_END_MUNICIPIO AS codMunicipioEnderecoResponsavel,  " + 
			"   p.RESP_CEP AS cepEnderecoResponsavel,  " + 
			"   p.RESP_FONE AS foneResidencialResponsavel,   "+
			" p.RESP_RG_NUM AS rgNumeroResponsavel,  " +
			"   p.RESP_RG_TIPO AS rgTipoResponsavel,  " + 
			"   p.RESP_RG_EMISSOR AS rgEmissorResponsavel,  " + 
			"   p.RESP_RG_UF AS rgUfResponsavel,  " + 
			"   p.RESP_CPF AS cpfResponsavel,  " + 
			"   p.CELULAR AS numeroCelular,  " + 
			"   p.FAX_RES AS numeroFaxResponsavel,    " +
			" p.E_MAIL_COM AS emailComercial,  " + 
			"   p.E_MAIL_INTERNO AS emailInterno,  " + 
			"   p.NOME_CONJUGE AS nomeConjuge,  " + 
			"   p.OBS_TEL_RES AS observacaoTelefoneResidencial,   "+
			" p.OBS_TEL_COM AS observacaoTelefoneComercial,  " + 
			"   p.DIVIDA_BIBLIO AS dividaBiblioteca,  " + 
			"   p.NECESSIDADE_ESPECIAL AS necessidadeEspecial,   "+
			" p.NUM_FUNC AS numeroFuncionario,  " + 
			"   p.RESP_SENHA AS senhaResponsavel,  " + 
			"   p.TELEITOR_MUN AS municipioTituloEleitoral,   " +
			" p.RENDA_MENSAL AS rendaMensal,   "+
			" p.COR_RACA AS corRaca,  " + 
			"   p.ALIST_SERIE AS areaProfissional,  " + 
			"   p.especializacao AS especializacao,  " + 
			"   p.CERT_NASC_NUM AS numeroCertidaoNascimento,   "+
			" p.CERT_NASC_FOLHA AS folhaCertidaoNascimento,   "+
			" p.CERT_NASC_LIVRO AS livroCertidaoNascimento,  " + 
			"   p.CERT_NASC_EMISSAO AS emissaoCertidaoNascimento,  " + 
			"   p.CERT_NASC_CARTORIO_UF AS cartorioUfCertidaoNascimento,    "+
			" p.CERT_NASC_CARTORIO_EXPED AS cartorioExpedidorCertidaoNascimento,  " + 
			"   p.FONE_RECADOS AS numeroTelefoneRecados,  " + 
			"   p.AUTORIZA_ENVIO_MAIL AS autorizaEnvioEmail,  " + 
			"   p.PERMITEACESCADSEMSENHA AS permiteAcessoSemSenha,   "+
			" p.CONSELHO_REGIONAL AS conselhoRegional,  " + 
			"   p.passaporte AS passaporte,  " + 
			"   p.PERMITE_USAR_IMAGEM AS permiteUsarImagem,  " + 
			"   p.FORMACAO_PAI AS formacaoPai,  " + 
			"   p.FORMACAO_MAE AS formacaoMae,  " + 
			"   p.DEPTO_COM AS deptoCom,  " + 
			"   p.WINUSUARIO AS usuarioWindows,  " + 
			"   p.RENDA_FAMILIAR AS rendaFamiliar,  " + 
			"   p.ID_CENSO AS codCenso,  " + 
			"   p.NR_REGUA AS codigoUnico,   "+
			" p.SENHA_ALTERADA AS senhaAlterada,   "+
			" p.TIPO_SANGUINEO AS tipoSanguineo,   "+
			" p.etnia AS etnia,  " + 
			"   p.credo AS credo,  " + 
			"   p.QT_FILHOS AS qtdFilhos,  " + 
			"   p.PRE_NOME_SOCIAL AS preNomeSocial,   "+
			" p.STAMP_ATUALIZACAO AS stampAtualizacao,  " + 
			"   p.OBS_FAX_RES AS observacaoFaxResponsavel,  " + 
			"   p.OBS_FAX AS observacaoFax,  " + 
			"   p.OBS_CEL AS observacaoCelular,  " + 
			"   p.OBS_TEL_REC AS observacaoTelefoneRecados,  "+
			" p.RESP_FONE_OBS AS observacaoTelefoneResidencialResponsavel,  "+
			" p.RESP_RG_DTEXP AS rgDataExpedicaoResponsavel  " + 
			"   FROM LY_PESSOA p "+
			"   WHERE pessoa = :codPessoa  ");
		// The result of buscaResultadoUnicoSql is returned as is. The empty DataMap created above
		// is discarded, so what the caller gets when no person matches depends on that call.
		dadosPessoa = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return dadosPessoa;
	}

}
