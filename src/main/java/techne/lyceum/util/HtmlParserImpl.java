/*
 * Gathers the data about a student that fills placeholder tags in HTML document templates, and
 * performs the tag replacement itself. Each obter/listar method runs one or more queries through
 * the injected Repositorio and returns the rows as DataMap objects. These cover personal and unit
 * data, enrolled and pre-enrolled subjects with class times, history totals, financial responsible
 * parties, and agreement footer and signatures. Along the way, CPF, CNPJ, CEP and date columns are
 * rewritten through Formatador, and fields are copied under extra alias keys. trocaTagsHtml takes
 * any such map and replaces every %%KEY%% in the template bytes with the value stored under KEY.
 * The static query strings are the only state shared between methods, and none of them is modified
 * at run time.
 */
package techne.lyceum.util;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;

/**
 * Registered as the Spring service bean named "htmlParser". Besides the two injected collaborators
 * it holds no per-call state, so its methods can be called in any order.
 */
@Service("htmlParser")
public class HtmlParserImpl implements HtmlParser {

	/**
	 * Runs every query in the class. The entity-path queries go through buscarResultadoUnicoMap
	 * and buscarJPQLMap, and the table-level SQL goes through buscarSql, buscarSqlMap and
	 * buscaResultadoUnicoSql.
	 */
	@Autowired
	private Repositorio repositorio;
	
	/**
	 * Used only by obterDadosPreMatricula, to read the enrollment configuration for a student.
	 */
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	/**
	 * Returns a single row for :codAluno. The student, person, series, curriculum, course and
	 * shift are joined with inner joins, so a student missing any of these links yields no row at
	 * all. Municipality names and states come from correlated subqueries, so an unknown
	 * municipality code gives null columns instead of dropping the row. DD, MM and YY are taken
	 * from the database server's current date, not the application's clock.
	 */
	private static String CONSULTA_ALUNO = "select " +
					" a.codAluno as ALUNO, " +
					" p.nomeCompleto as NOME_ALUNO, " +
					" p.cpf as CPF, " +
					" p.rg.numero as RG_NUM, " +
					" p.rg.tipo as RG_TIPO, " +
					" p.rg.emissor as RG_EMISSOR, " +
					" p.rg.uf as RG_UF, " +
					" p.rg.dataExpedicao as RG_DTEXP, " +
					" p.nacionalidade as NACIONALIDADE, " +
					" p.estadoCivil as EST_CIVIL, " +
					" p.profissao as PROFISSAO, " +
					" p.dataNascimento as DT_NASC, " +
					" p.enderecoResidencial.logradouro as ENDERECO, " +
					" p.enderecoResidencial.numero as END_NUM, " +
					" p.enderecoResidencial.complemento as END_COMPL, " +
					" p.enderecoResidencial.bairro as BAIRRO, " +
					" (SELECT m.nome FROM Municipio m WHERE m.municipio = p.codMunicipioNascimento) as CIDADE_NASC, " +
					" (SELECT m.uf.uf FROM Municipio m WHERE m.municipio = p.codMunicipioNascimento) as UF_NASC, " +
					" (SELECT m.nome FROM Municipio m WHERE m.municipio = p.enderecoResidencial.codMunicipio) as CIDADE, " +
					" (SELECT m.uf.uf FROM Municipio m WHERE m.municipio = p.enderecoResidencial.codMunicipio) as UF, " +
					" p.enderecoResidencial.cep as CEP, " +
					" p.telefoneResidencial.numeroCompleto as TELEFONE, " +
					" p.celular.numeroCompleto as CELULAR, " +
					" p.emailExterno as EMAIL, " +
					" s.id.codSerie as SERIE, " +
					" c.nome as NOME_CURSO, " +
					" t.descricao as NOME_TURNO, " +
					" t.codTurno as TURNO, " +
					" s.id.codCurriculo as CURRICULO, " +		
					" f.id.faculdade as UNID_FISICA, " +
					" f.id.nomeComp as UNID_FISICA_NOME, " +
					" f.id.nomeAbrev as UNID_FISICA_ABREV, " +
					" f.id.cep as UNID_FISICA_CEP, " +
					" f.id.endereco as UNID_FISICA_END, " +
					" f.id.endNum as UNID_FISICA_ENDNUM, " +
					" (SELECT m.nome FROM Municipio m WHERE m.municipio = f.id.municipio) as UNID_FISICA_CIDADE, " +
					" (SELECT m.uf.uf FROM Municipio m WHERE m.municipio = f.id.municipio) as UNID_FISICA_UF, " +
					" f.id.endCompl as  UNID_FISICA_ENDCOMPL, " +
					" f.id.bairro as UNID_FISICA_BAIRRO, " +
					" f.id.fone as UNID_FISICA_FONE, " +
					" f.id.fax as UNID_FISICA_FAX, " +
					"f.id.EMail as UNID_FISICA_EMAIL, " +
					"f.id.cgc as UNID_FISICA_CGC, " +
					" day(getDate()) as DD, month(getDate()) as MM, year(getDate()) as YY " +
				   "FROM " + 
				   " Aluno a " +
				   " join a.pessoa p " +
				   " join a.serie s " +
				   " join s.curriculo cr " +
				   " join cr.curso c " +
				   " join cr.turno t, " +
				   " Faculdade f " +
				   "WHERE " +
				   " (f.id.faculdade = a.unidadeFisica) and " +
				   " (a.codAluno = :codAluno) ";
	
	/**
	 * Table-level SQL for the student's physical unit. The left join on MUNICIPIO keeps the row
	 * when the unit has no matching municipality, leaving MUNICIPIO_UNIDFIS and ESTADO_UNIDFIS
	 * null.
	 */
	private static String CONSULTA_UNID_FISICA_ALUNO = " select uf.NOME_COMP as NOME_COMP_UNIDFIS, uf.ENDERECO as ENDERECO_UNIDFIS, uf.END_NUM as END_NUM_UNIDFIS, "+
		 " uf.END_COMPL as END_COMPL_UNIDFIS, uf.BAIRRO as BAIRRO_UNIDFIS, m.NOME as MUNICIPIO_UNIDFIS, m.UF_SIGLA as ESTADO_UNIDFIS, "+
		 " uf.CEP as CEP_UNIDFIS, uf.CGC as CNPJ_UNIDFIS "+
		 "  from LY_ALUNO a "+
		 "  inner join LY_UNIDADE_FISICA uf on a.UNIDADE_FISICA = uf.UNIDADE_FIS "+
		 " left join MUNICIPIO m on m.CODIGO = uf.MUNICIPIO "+
		 " where ALUNO = :codAluno ";
	
	/**
	 * Returns one row per enrollment of the student. MCARGA_HORARIA is the sum of four workload
	 * components, so under SQL arithmetic a null in any one component makes the whole sum null.
	 */
	private static String CONSULTA_DISC_MATRICULA = "select m.id.disciplina as MDISCIPLINA, " +
													"d.nome as MNOME_DISCIPLINA, " +
													"t.id.turma as MTURMA, " +
													"m.id.ano as MANO, " +
													"m.id.semestre as MSEMESTRE, " +
													"d.creditos as MCREDITOS, " +
													"m.situacaoMatricula as MSIT_MATRICULA, " +
													"(d.cargaHorariaTeorica + d.cargaHorariaLaboratorio + d.cargaHorariaAtividades + d.cargaHorariaEstagio) as MCARGA_HORARIA " +
												"from Aluno a " +
												"join a.matriculas m " +
												"join m.turma t " + 
												"join t.disciplina d " +
												"where a.codAluno = :codAluno";
	
	/**
	 * Returns the year's enrollments for the student, excluding those whose situation is
	 * 'Cancelado'. The text ends inside the WHERE clause so that listarDadosMatriculaRequerimento
	 * can append an optional "and m.semestre = :periodo" filter.
	 */
	private static String CONSULTA_DADOS_MATRICULA_REQUERIMENTO = "select m.disciplina as DISCIPLINA, d.nome as NOME_DISCIPLINA, m.turma as TURMA, " + 
																	"\t\t  m.ano as ANO, m.semestre as SEMESTRE, d.creditos as CREDITOS, " +
																	"       (d.horas_aula + d.horas_lab + d.horas_ativ + d.horas_estagio) as CARGA_HORARIA, " +
																	"       sit_detalhe as SIT_DETALHE, cobranca_sep as COBRANCA_SEP " +
						 											"        from ly_matricula m, ly_disciplina d " +
						 											"        where m.disciplina = d.disciplina " +
						 											"          and m.aluno = :codAluno " +
						 											"          and m.ano = :ano " +
																	"\t\t\t and m.sit_matricula <> 'Cancelado' ";
	
	/**
	 * Same column list as the enrollment query, but read from ly_pre_matricula and with no
	 * situation filter. The string also ends open so a semester filter can be appended.
	 */
	private static String CONSULTA_DADOS_PRE_MATRICULA_REQUERIMENTO = "select m.disciplina as DISCIPLINA, d.nome as NOME_DISCIPLINA, m.turma as TURMA, " + 
																	"\t\t  m.ano as ANO, m.semestre as SEMESTRE, d.creditos as CREDITOS, " +
																	"       (d.horas_aula + d.horas_lab + d.horas_ativ + d.horas_estagio) as CARGA_HORARIA, " +
																	"       sit_detalhe as SIT_DETALHE, cobranca_sep as COBRANCA_SEP " +
						 											"        from ly_pre_matricula m, ly_disciplina d " +
						 											"        where m.disciplina = d.disciplina " +
						 											"          and m.aluno = :codAluno " +
						 											"          and m.ano = :ano ";	
	
	/**
	 * Time slots of one class, identified by subject, class code, year and semester. The ORDER BY
	 * sorts by weekday and then by start time, and that order fixes the j index in the
	 * MDISC_i_HOR_j and PDISC_i_HOR_j keys.
	 */
	private static String CONSULTA_HORARIOS_TURMA = "SELECT d.id.dependencia as DEPENDENCIA, ha.id.diaSemana as DIA_SEMANA, ha.horaInicioAula as HORA_INICIO_AULA, ha.horaFimAula as HORA_FIM_AULA " +
											  		 "FROM HorarioAula ha join ha.dependencia d " +
											  		 "WHERE ha.id.disciplina = :codDisciplina " +
											  		 "AND ha.id.turma = :codTurma " +
											  		 "AND ha.id.ano = :ano " +
											  		 "AND ha.id.semestre = :semestre " +
											  		 "ORDER BY ha.id.diaSemana, ha.horaInicioAula";
	
	/**
	 * Address and documents of one financial responsible party. Municipio is joined in the WHERE
	 * clause, so a party whose address municipality code matches no Municipio row yields no row.
	 */
	private static String CONSULTA_RESP_FINANCEIRO = " select " +
													 "   rf.cpfTitular as CPF_TITULAR_RESPFINAN, " +
													 "   rf.cnpjTitular as CNPJ_TITULAR_RESPFINAN, " +
													 "   rf.endereco.logradouro as ENDERECO_RESPFINAN, " +
													 "   rf.endereco.numero as END_NUM_RESPFINAN, " +
													 "   rf.endereco.complemento as END_COMPL_RESPFINAN, " +
													 "   rf.endereco.bairro as BAIRRO_RESPFINAN, " +
													 "   m.nome as END_MUNICIPIO_RESPFINAN, " +
													 "   m.uf.uf as ESTADO_RESPFINAN, " +
													 "   rf.endereco.cep as CEP_RESPFINAN " +
													 " from " +
											     	 "   ResponsavelFinanceiro rf, " +
											     	 "   Municipio m " +
											     	 " where " +
											     	 "   (rf.endereco.codMunicipio = m.municipio) and " + 
											     	 "   (rf.codResponsavelFinanceiro = :respFinanc)";

	/**
	 * Finds the responsible party through the student's payment plan for the given year, period
	 * and course. Parties with apenas_faturamento set to anything other than null or 'N' are left
	 * out.
	 */
	private static String CONSULTA_RESP_FINANCEIRO_MATRICULA = "select\tr.resp as RESP, r.titular as TITULAR, r.cpf_titular as CPF_TITULAR, " +
		 		 "\t\t\tr.endereco as RESPENDERECO, r.end_num as RESPEND_NUM, r.end_compl as RESPEND_COMPL, "+ 
		 		 "        (select nome from municipio where codigo = r.end_municipio) as RESPCIDADE, "+ 
		 		 "        dbo.to_varchar((select uf_sigla from municipio where codigo = r.end_municipio)) as RESPUF, "+
		 		 "        r.bairro as RESPBAIRRO, r.cep as RESPCEP, r.cgc_titular as CGC_TITULAR "+
		 		 "        from ly_aluno a, ly_plano_pgto_periodo p, ly_resp_finan r "+
		 		 "        where p.aluno = a.aluno "+
		 		 "          and p.resp = r.resp "+
		 		 "          and p.ano = :ano "+
		 		 "          and p.periodo = :periodo "+  
		 		 "          and a.curso = :codCurso "+ 
		 		 "          and a.aluno = :codAluno "+
		 		 "          and (r.apenas_faturamento is null " +
		 		 "\t\t\t\tor r.apenas_faturamento = 'N') ";
	
	/**
	 * Footer data for an agreement: the municipality and state of the faculty owning the course's
	 * department, the debit posting date, and the agreement's user. Faculdade, Municipio and Uf
	 * are cross-joined and then restricted by the equality conditions.
	 */
	private static String CONSULTA_RODAPE_ACORDO = " select " +
												   "   m.nome as MUNICIPIO, " +
												   "   uf.nome as ESTADO, " +
												   "   ld.data as DATA_ACORDO, " +
												   "   ac.usuario as USUARIO " +
												   " from " +
												   "   Aluno a " + 
												   "   join a.serie s " +
												   "   join s.curriculo cr " +					   
												   "   join cr.curso c " +
												   "   join a.lancamentosDebito ld " +
												   "   join ld.acordos ac, " +
												   "   Faculdade f, " +
												   "   Municipio m, " +
												   "   Uf uf " +
												   " where " +
												   "   (ac.acordo = :codAcordo) and " +
												   "   (f.id.municipio = m.municipio) and " +
												   "   (c.depto.id.faculdade = f.id.faculdade) and " +
												   "   (m.uf.uf = uf.uf) ";
	
	@Override
	public String trocaTagsHtml(DataMap m, byte[] doc) {
		String html = null;
		try {
			html = new String(doc,"windows-1252");
		} catch (UnsupportedEncodingException e) {
			html = new String(doc);
		}
		// Keys are visited in the map's iteration order, and each key rescans the whole text. If
		// an inserted value itself contains %%OTHER%%, it is replaced again when OTHER is visited
		// later. Any key that is not a String fails the cast.
		Iterator k = m.keySet().iterator();
		while (k.hasNext()){
			String tag = (String)k.next();
			// A null value becomes an empty string, so its placeholder is still replaced, by
			// "&nbsp;" alone.
			String valor = m.get(tag) != null ? m.get(tag).toString() : "";
			
			// Escapa o $ para que o replaceAll não o trate como referência de grupo
			if (valor != null && valor.contains("$"))	
				valor = valor.replace("$", "\\$");
				
			// Every occurrence of %%KEY%% is replaced, and the value is prefixed with "&nbsp;".
			// For example, key NOME_ALUNO with value "Ana" turns "%%NOME_ALUNO%%" into
			// "&nbsp;Ana". The placeholder is passed to replaceAll as a regular expression, so
			// characters such as . or + in a key are read as pattern syntax. Placeholders whose
			// key is not in the map stay in the output unchanged.
			html = html.replaceAll("%%"+tag+"%%", "&nbsp;"+valor);
		}		
		// The result is a Java String. Callers needing bytes must encode it themselves.
		return html;
	}
	
	@Override
	public DataMap obterDadosAluno(String codAluno) {
		StringBuilder consultaAluno = new StringBuilder(CONSULTA_ALUNO);
		
		DataMap parsAluno = new DataMap();
		parsAluno.put("codAluno", codAluno);
		DataMap alunoMap = repositorio.buscarResultadoUnicoMap(consultaAluno.toString(), parsAluno);
		if (alunoMap != null) {
			alunoMap.put("NOME_COMP_FACUL", alunoMap.get("UNID_FISICA_NOME"));
			alunoMap.put("NOME_ABREV_FACUL", alunoMap.get("UNID_FISICA_ABREV"));
			// The raw UNID_FISICA_CEP is read here, before alunoMap.put("UNID_FISICA_CEP", ...) overwrites it with the
			// formatted value. Swapping the two lines would hand an already formatted CEP to
			// formataCep.
			alunoMap.put("CEP_FACUL", Formatador.formataCep((String) alunoMap.get("UNID_FISICA_CEP")));
			alunoMap.put("UNID_FISICA_CEP", Formatador.formataCep((String) alunoMap.get("UNID_FISICA_CEP")));
			alunoMap.put("ENDERECO_FACUL", alunoMap.get("UNID_FISICA_END"));
			alunoMap.put("END_NUM_FACUL", alunoMap.get("UNID_FISICA_ENDNUM"));
			alunoMap.put("MUNICIPIO_FACUL", alunoMap.get("UNID_FISICA_CIDADE"));
			alunoMap.put("ESTADO_FACUL", alunoMap.get("UNID_FISICA_UF"));
			alunoMap.put("END_COMPL_FACUL", alunoMap.get("UNID_FISICA_ENDCOMPL"));
			alunoMap.put("BAIRRO_FACUL", alunoMap.get("UNID_FISICA_BAIRRO"));
			alunoMap.put("FONE_FACUL", alunoMap.get("UNID_FISICA_FONE"));
			alunoMap.put("FAX_FACUL", alunoMap.get("UNID_FISICA_FAX"));
			alunoMap.put("EMAIL_FACUL", alunoMap.get("UNID_FISICA_EMAIL"));
			// CNPJ_FACUL is formatted from the raw UNID_FISICA_CGC before the next line replaces
			// that key with its own formatted value. The same read-then-overwrite order holds for
			// CPF and CEP further down.
			alunoMap.put("CNPJ_FACUL", Formatador.formataCnpj((String) alunoMap.get("UNID_FISICA_CGC")));
			alunoMap.put("UNID_FISICA_CGC", Formatador.formataCnpj((String) alunoMap.get("UNID_FISICA_CGC")));
			alunoMap.put("RG_NUM_PESSOA", alunoMap.get("RG_NUM"));
			alunoMap.put("RG_TIPO_PESSOA", alunoMap.get("RG_TIPO"));
			alunoMap.put("RG_EMISSOR_PESSOA", alunoMap.get("RG_EMISSOR"));
			alunoMap.put("RG_UF_PESSOA", alunoMap.get("RG_UF"));
			
			// RG_DTEXP_PESSOA is only added when the issue date exists. Because trocaTagsHtml
			// leaves unknown keys alone, a template's %%RG_DTEXP_PESSOA%% stays literally in the
			// output for people without that date.
			if(alunoMap.get("RG_DTEXP") != null)
				alunoMap.put("RG_DTEXP_PESSOA", Formatador.obterDataFormatada(alunoMap.getDate("RG_DTEXP"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			
			// DT_NASC is replaced in place by a formatted string. Any later getDate("DT_NASC") on
			// this map would no longer find a date.
			alunoMap.put("DT_NASC", Formatador.obterDataFormatada(alunoMap.getDate("DT_NASC"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			alunoMap.put("CPF_PESSOA", Formatador.formataCpf(alunoMap.getString("CPF")));
			alunoMap.put("CPF", Formatador.formataCpf(alunoMap.getString("CPF")));
			alunoMap.put("NACIONALIDADE_PESSOA", alunoMap.get("NACIONALIDADE"));
			alunoMap.put("EST_CIVIL_PESSOA", alunoMap.get("EST_CIVIL"));
			alunoMap.put("PROFISSAO_PESSOA", alunoMap.get("PROFISSAO"));
			alunoMap.put("ENDERECO_PESSOA", alunoMap.get("ENDERECO"));
			alunoMap.put("END_NUM_PESSOA", alunoMap.get("END_NUM"));
			alunoMap.put("END_COMPL_PESSOA", alunoMap.get("END_COMPL"));
			alunoMap.put("BAIRRO_PESSOA", alunoMap.get("BAIRRO"));
			alunoMap.put("END_MUNICIPIO_PESSOA", alunoMap.get("CIDADE"));
			alunoMap.put("ESTADO_PESSOA", alunoMap.get("UF"));
			alunoMap.put("CEP_PESSOA", Formatador.formataCep(alunoMap.getString("CEP")));
			alunoMap.put("CEP", Formatador.formataCep(alunoMap.getString("CEP")));
		}
		
		return alunoMap;
	}
	
	@Override
	public DataMap obterDadosPreMatricula(String codAluno){
		DataMap preMatMap = new DataMap();
		
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatriculaSemValidacao(codAluno);
		if(!Validacoes.ehNullOuVazio(configMatricula)){
			preMatMap.put("TIPOMATRICULA", configMatricula.getTipomatricula());
			preMatMap.put("OPC_ANO", configMatricula.getShort("ano").shortValue());
			preMatMap.put("OPC_PERIODO", configMatricula.getByte("periodo").byteValue());
			preMatMap.put("DT_INICIO_AULA", configMatricula.getDtinicio());
		}
		
		return preMatMap;
	}
	
	@Override
	public DataMap obterDadosDiscMatricula(String codAluno){
		int i = 1;
		int j = 1;
		StringBuilder consultaDiscMatricula = new StringBuilder(CONSULTA_DISC_MATRICULA);
		StringBuilder consultaHorariosTurma = new StringBuilder(CONSULTA_HORARIOS_TURMA);
		
		DataMap parsDiscMatricula = new DataMap();
		parsDiscMatricula.put("codAluno", codAluno);
		List<DataMap> discMatriculas = repositorio.buscarJPQLMap(consultaDiscMatricula.toString(), parsDiscMatricula);
		
		DataMap discMatriculasMap = new DataMap();
		i=1;
		// First pass: copies each row's columns with the suffix i.
		for(DataMap m : discMatriculas){
			discMatriculasMap.put("MDISCIPLINA"+i, m.get("MDISCIPLINA"));
			discMatriculasMap.put("MNOME_DISCIPLINA"+i, m.get("MNOME_DISCIPLINA"));
			discMatriculasMap.put("MTURMA"+i, m.get("MTURMA"));
			discMatriculasMap.put("MANO"+i, m.get("MANO"));
			discMatriculasMap.put("MSEMESTRE"+i, m.get("MSEMESTRE"));
			discMatriculasMap.put("MCREDITOS"+i, m.get("MCREDITOS"));
			discMatriculasMap.put("MSIT_MATRICULA"+i, m.get("MSIT_MATRICULA"));
			discMatriculasMap.put("MCARGA_HORARIA"+i, m.get("MCARGA_HORARIA"));		

			i++;
		}			
	
		// Second pass over the same list in the same order, so this i matches the suffix from the
		// first pass. It runs one schedule query per subject. With two subjects, the first slot of
		// the second one is stored as MDISC_2_HOR_1.
		i=1;
		for(DataMap discMat : discMatriculas){
			DataMap parsHorarios = new DataMap();
			parsHorarios.put("codDisciplina",discMat.get("MDISCIPLINA"));
			parsHorarios.put("codTurma",discMat.get("MTURMA"));
			parsHorarios.put("ano",discMat.get("MANO"));
			parsHorarios.put("semestre",discMat.get("MSEMESTRE"));
			List<DataMap> horarios = repositorio.buscarJPQLMap(consultaHorariosTurma.toString(), parsHorarios);

			j=1;
			for(DataMap horMat : horarios){
				// A new formatter is built for each slot. The HH:mm pattern gives 24-hour times,
				// so a class from 08:00 to 09:40 becomes "<day> - 08:00 às 09:40", where the day
				// text comes from DiaDaSemana.fromInt.
				SimpleDateFormat format = (SimpleDateFormat)DateFormat.getTimeInstance();
				format.applyPattern("HH:mm");
				String diaSemana = DiaDaSemana.fromInt(horMat.getByte("DIA_SEMANA"));
				String horaInicio = format.format(horMat.getDate("HORA_INICIO_AULA"));
				String horaFim = format.format(horMat.getDate("HORA_FIM_AULA"));
				String horario = diaSemana + " - " + horaInicio + " às " + horaFim;
				
				discMatriculasMap.put("MDISC_"+i+"_HOR_"+j, horario);
				j++;
			}
			i++;
		}
		
		return discMatriculasMap;
	}
	
	@Override
	public DataMap obterDadosDiscPreMatricula(String codAluno){
		int i = 1;
		int j = 1;
		StringBuilder consultaHorariosTurma = new StringBuilder(CONSULTA_HORARIOS_TURMA);
		
		DataMap parsDiscPreMatricula = new DataMap();
		parsDiscPreMatricula.put("codAluno", codAluno);			
		List<DataMap> discPreMatriculas = repositorio.buscarJPQLMap("select " +
																	"  pm.disciplina as PDISCIPLINA, " +
																	"  d.nome as PNOME_DISCIPLINA, " +
																	"  pm.turma as PTURMA, " +
																	"  pm.ano as PANO, " +
																	"  pm.semestre as PSEMESTRE, " +
																	"  d.creditos as PCREDITOS, " +
																	"  (d.cargaHorariaTeorica + d.cargaHorariaLaboratorio + d.cargaHorariaAtividades + d.cargaHorariaEstagio) as PCARGA_HORARIA " +
																	"from " +
																	"  Aluno a join " +
																	"  a.preMatriculas pm join " +
																	"  pm.disciplinaMatriculada d " +
																	"where " +
																	"  a.codAluno = :codAluno ", 
																	parsDiscPreMatricula);
		
		DataMap discPreMatriculasMap = new DataMap();	
		i = 1;
		for(DataMap m : discPreMatriculas){
			discPreMatriculasMap.put("PDISCIPLINA"+i, m.get("PDISCIPLINA"));
			discPreMatriculasMap.put("PNOME_DISCIPLINA"+i, m.get("PNOME_DISCIPLINA"));
			discPreMatriculasMap.put("PTURMA"+i, m.get("PTURMA"));
			discPreMatriculasMap.put("PANO"+i, m.get("PANO"));
			discPreMatriculasMap.put("PSEMESTRE"+i, m.get("PSEMESTRE"));
			discPreMatriculasMap.put("PCREDITOS"+i, m.get("PCREDITOS"));
			discPreMatriculasMap.put("PCARGA_HORARIA"+i, m.get("PCARGA_HORARIA"));

			i++;
		}
	
		i=1;
		for(DataMap discPreMat : discPreMatriculas){
			Map<String, Object> parsHorarios = new HashMap<String, Object>();
			parsHorarios.put("codDisciplina",discPreMat.get("PDISCIPLINA"));
			parsHorarios.put("codTurma",discPreMat.get("PTURMA"));
			parsHorarios.put("ano",discPreMat.get("PANO"));
			parsHorarios.put("semestre",discPreMat.get("PSEMESTRE"));
			List<DataMap> horarios = repositorio.buscarJPQLMap(consultaHorariosTurma.toString(), parsHorarios);

			j=1;
			for(DataMap horPreMat : horarios){
				SimpleDateFormat format = (SimpleDateFormat)DateFormat.getTimeInstance();
				format.applyPattern("HH:mm");
				// The weekday column is turned into an int through its string form, so any integer
				// column type works. A null value throws NullPointerException and non-numeric text
				// throws NumberFormatException.
				String diaSemana = DiaDaSemana.fromInt(Integer.parseInt(horPreMat.get("DIA_SEMANA").toString()));
				String horaInicio = format.format(horPreMat.getDate("HORA_INICIO_AULA"));
				String horaFim = format.format(horPreMat.getDate("HORA_FIM_AULA"));
				String horario = diaSemana + " - " + horaInicio + " às " + horaFim;
				discPreMatriculasMap.put("PDISC_"+i+"_HOR_"+j, horario);
				j++;
			}
			i++;
		}	
		
		return discPreMatriculasMap;
	}
	
	@Override
	public DataMap obterDadosHistoricoDiscCursadas(String codAluno){		
		
		// The inner joins to LY_HIST_FACULDADE and LY_OUTRAS_FACULDADES drop history rows that
		// have no matching institution record, while the left join to LY_TURMA keeps rows whose
		// class no longer exists. Rows come ordered by year and semester.
		String sql = 
				  "SELECT \r\n"
				+ " DISC.DISCIPLINA\r\n"
				+ " ,DISC.NOME_COMPL AS NOME_DISCIPLINA\r\n"			
				+ " ,DISC.NOME AS PROFESSORES\r\n"
				+ " ,HIST.CREDITOS\r\n"
				+ " ,HIST.NOTA_FINAL\r\n"
				+ " ,HIST.PERC_PRESENCA\r\n"
				+ " ,HIST.ANO\r\n"
				+ " ,HIST.SEMESTRE\r\n"
				+ " ,HIST.SITUACAO_HIST\r\n"
				+ " ,HIST.HORAS_AULA\r\n"
				+ " ,DISC.HORAS_AULA AS HORAS_AULA_DISC\r\n"
				+ " ,DISC.HORAS_LAB AS HORAS_LAB\r\n"
				+ " ,DISC.ESTAGIO\r\n"
				+ " ,DISC.HORAS_ESTAGIO AS HORAS_ESTAGIO\r\n"
				+ " ,DISC.HORAS_ATIV AS HORAS_ATIV\r\n"
				+ " ,P.DT_INICIO AS DT_INICIO_PERLTV\r\n"
				+ " ,P.DT_FIM AS DT_FIM_PERLTV\r\n"			
				+ " ,HFAC.CURSO AS CURSO_ANT\r\n"
				+ " ,OFAC.NOME_COMP AS FACUL_ANT\r\n"		
				+ " ,HIST.OBSERVACAO AS HMAT_OBS\r\n"
				+ " ,HIST.TURMA AS TURMA\r\n"
				+ " ,T.DT_INICIO AS DT_INICIO_TURMA\r\n"
				+ " ,T.DT_FIM AS DT_FIM_TURMA\r\n"
				+ " ,P.DT_INICIO as INI_PER\r\n"				
				+ " ,C.FACULDADE AS INST_ATUAL\r\n"
				+ " ,HFAC.OUTRA_FACULDADE AS INST_ANT\r\n"
				+ " ,CUR.REGIME\r\n"
				+ " ,HIST.SERIE  \r\n"
				+ "FROM\r\n"
				+ " LY_HISTMATRICULA HIST \r\n"
				+ "INNER JOIN VW_ALUNO_PESSOA A\r\n"
				+ " ON HIST.ALUNO = A.ALUNO\r\n"			
				+ "INNER JOIN LY_CURSO C\r\n"
				+ " ON A.CURSO = C.CURSO\r\n"
 				+ "INNER JOIN LY_CURRICULO CUR\r\n"
				+ " ON A.CURSO = CUR.CURSO\r\n"
				+ "    AND A.CURRICULO = CUR.CURRICULO\r\n"
				+ "    AND A.TURNO = CUR.TURNO\r\n"
				+ "INNER JOIN LY_DISCIPLINA DISC\r\n"
				+ " ON HIST.DISCIPLINA = DISC.DISCIPLINA\r\n"
				+ "INNER JOIN LY_PERIODO_LETIVO P\r\n"
				+ " ON HIST.ANO = P.ANO\r\n"
				+ "    AND HIST.SEMESTRE = P.PERIODO\r\n"
				+ "INNER JOIN LY_HIST_FACULDADE HFAC\r\n"
				+ " ON HIST.ALUNO = HFAC.ALUNO\r\n"
				+ "    AND HIST.ORDEM = HFAC.ORDEM\r\n"
				+ "INNER JOIN LY_OUTRAS_FACULDADES OFAC\r\n"
				+ " ON HFAC.OUTRA_FACULDADE = OFAC.OUTRA_FACULDADE\r\n"
				+ "LEFT JOIN LY_TURMA T \r\n"
				+ " ON HIST.DISCIPLINA = T.DISCIPLINA \r\n"
				+ " AND HIST.TURMA = T.TURMA \r\n"
				+ " AND HIST.ANO = T.ANO \r\n"
				+ " AND HIST.SEMESTRE = T.SEMESTRE \r\n"
				+ "WHERE \r\n"
				+ " HIST.ALUNO = :codAluno\r\n"				
				+ "ORDER BY \r\n"
				+ " HIST.ANO\r\n"
				+ " ,HIST.SEMESTRE";
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("codAluno", codAluno);
		List<DataMap> histAluno = repositorio.buscarSqlMap(sql, parameters);

		if(!Validacoes.ehNullOuVazio(histAluno)){
			DataMap dadosHistoricoDiscCursadas = new DataMap();
			double totCreditosHistorico = 0;
			double totHorasAulaHistorico = 0;

			double totCreditosAprovadosOuDispensados = 0;
			double totHorasAulaAprovadosOuDispensados = 0;            

			// Unlike the enrollment methods, history keys are numbered from 0, so the first row is
			// HDISCIPLINA0.
			int i = 0;
			for(DataMap h : histAluno){
				dadosHistoricoDiscCursadas.put("HDISCIPLINA"+i, h.get("DISCIPLINA"));
				dadosHistoricoDiscCursadas.put("HNOME_DISCIPLINA"+i, h.get("NOME_DISCIPLINA"));
				dadosHistoricoDiscCursadas.put("HTURMA"+i, h.get("TURMA"));
				dadosHistoricoDiscCursadas.put("HANO"+i, h.get("ANO"));
				dadosHistoricoDiscCursadas.put("HSEMESTRE"+i, h.get("SEMESTRE"));
				dadosHistoricoDiscCursadas.put("HCREDITOS"+i, h.get("CREDITOS"));
				dadosHistoricoDiscCursadas.put("HHORAS_AULA"+i, h.get("HORAS_AULA"));
				dadosHistoricoDiscCursadas.put("HHORAS_LAB"+i, h.get("HORAS_LAB"));
				dadosHistoricoDiscCursadas.put("HHORAS_ESTAGIO"+i, h.get("HORAS_ESTAGIO"));
				dadosHistoricoDiscCursadas.put("HHORAS_ATIV"+i, h.get("HORAS_ATIV"));
				dadosHistoricoDiscCursadas.put("HNOTA_FINAL"+i, h.get("NOTA_FINAL"));
				dadosHistoricoDiscCursadas.put("HSITUACAO_HIST"+i, h.get("SITUACAO_HIST"));
				
				// The totals parse the string form of each column. A null CREDITOS or HORAS_AULA
				// therefore throws instead of counting as zero.
				totCreditosHistorico += Double.parseDouble(h.getString("CREDITOS"));
				totHorasAulaHistorico += Double.parseDouble(h.getString("HORAS_AULA"));

				// Only the exact, case-sensitive situations "Aprovado" and "Dispensado" count. For
				// example, rows of 4 credits Aprovado and 2 credits Reprovado give HTOTALCREDITOS
				// 6.0 and HTOTALCREDITOS_APROVADOSOUDISPENSADOS 4.0. A null situation throws
				// NullPointerException.
				if(h.getString("SITUACAO_HIST").equals("Aprovado") || h.getString("SITUACAO_HIST").equals("Dispensado")){
					totCreditosAprovadosOuDispensados += Double.parseDouble(h.getString("CREDITOS"));
					totHorasAulaAprovadosOuDispensados += Double.parseDouble(h.getString("HORAS_AULA"));
				}

				i++;
			}

			// The totals are stored as Double values, so trocaTagsHtml prints them via
			// Double.toString, for example "6.0".
			dadosHistoricoDiscCursadas.put("HTOTALCREDITOS", totCreditosHistorico);
			dadosHistoricoDiscCursadas.put("HTOTALHORASAULA", totHorasAulaHistorico);

			dadosHistoricoDiscCursadas.put("HTOTALCREDITOS_APROVADOSOUDISPENSADOS", totCreditosAprovadosOuDispensados);
			dadosHistoricoDiscCursadas.put("HTOTALHORASAULA_APROVADOSOUDISPENSADOS", totHorasAulaAprovadosOuDispensados);            

			return dadosHistoricoDiscCursadas;
		}
		return new DataMap();
	}
	
	@Override
	public DataMap obterDadosResponsavelFinanceiro(String respFinanc) {
		StringBuilder consultaRespFinanceiro = new StringBuilder(CONSULTA_RESP_FINANCEIRO);
		
		DataMap parsRespFinanceiro = new DataMap();
		parsRespFinanceiro.put("respFinanc", respFinanc);
		DataMap respFinancMap = repositorio.buscarResultadoUnicoMap(consultaRespFinanceiro.toString(), parsRespFinanceiro);
		if(respFinancMap != null){
			respFinancMap.put("CPF_TITULAR_RESPFINAN", Formatador.formataCpf((String) respFinancMap.get("CPF_TITULAR_RESPFINAN")));
			respFinancMap.put("CNPJ_TITULAR_RESPFINAN", Formatador.formataCnpj((String) respFinancMap.get("CNPJ_TITULAR_RESPFINAN")));
			respFinancMap.put("CEP_RESPFINAN", Formatador.formataCep((String) respFinancMap.get("CEP_RESPFINAN")));
		}
		
		return respFinancMap;
	}
	
	@Override
	public DataMap obterDadosResponsavelFinanceiroMatricula(String codAluno, String codCurso, Short ano, Byte periodo){
		// All four arguments are checked with validarCampoObrigatorio before the query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codCurso", codCurso);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap respFinancMap = repositorio.buscaResultadoUnicoSql(CONSULTA_RESP_FINANCEIRO_MATRICULA, params);
		if(respFinancMap != null){
			// Null document and CEP columns are stored as "" rather than passed to Formatador, so
			// the template shows a blank instead of leaving the tag.
			respFinancMap.put("CGC_TITULAR", respFinancMap.get("CGC_TITULAR") == null ? "" : Formatador.formataCnpj(respFinancMap.getString("CGC_TITULAR")));
			respFinancMap.put("CPF_TITULAR", respFinancMap.get("CPF_TITULAR") == null ? "" : Formatador.formataCpf(respFinancMap.getString("CPF_TITULAR")));
			respFinancMap.put("RESPCEP", respFinancMap.get("RESPCEP") == null ? "" : Formatador.formataCep(respFinancMap.getString("RESPCEP")));
		}else{
			// When no row is found, an empty map is returned so that callers can merge the result
			// without a null check.
			respFinancMap = new DataMap();
		}
		return respFinancMap;
	}
	
	@Override
	public DataMap obterDadosUnidadeFisicaDoAluno(String codAluno) {
		StringBuilder consultaUnidadeFisicaAluno = new StringBuilder(CONSULTA_UNID_FISICA_ALUNO);
		
		DataMap parsUnidadeFisicaAluno = new DataMap();
		parsUnidadeFisicaAluno.put("codAluno", codAluno);
		DataMap unidadeFisicaAlunoMap = repositorio.buscaResultadoUnicoSql(consultaUnidadeFisicaAluno.toString(), parsUnidadeFisicaAluno);
		
		if(unidadeFisicaAlunoMap != null){
			unidadeFisicaAlunoMap.put("CEP_UNIDFIS", Formatador.formataCep((String) unidadeFisicaAlunoMap.get("CEP_UNIDFIS")));
			unidadeFisicaAlunoMap.put("CNPJ_UNIDFIS", Formatador.formataCnpj((String) unidadeFisicaAlunoMap.get("CNPJ_UNIDFIS")));
		}
		
		return unidadeFisicaAlunoMap;
	}
	
	@Override
	public DataMap obterDadosRodapeAcordo(Long codAcordo) {
		StringBuilder consultaRodapeAcordo = new StringBuilder(CONSULTA_RODAPE_ACORDO);
		
		DataMap parsRodapeAcordo = new DataMap();
		parsRodapeAcordo.put("codAcordo", codAcordo);
		DataMap rodapeAcordoMap = repositorio.buscarResultadoUnicoMap(consultaRodapeAcordo.toString(), parsRodapeAcordo);
		
		if(rodapeAcordoMap != null){
			// DATA_COMPLETA has to be computed before DATA_ACORDO is overwritten with a formatted
			// string. After rodapeAcordoMap.put("DATA_ACORDO", ...), getDate("DATA_ACORDO") would no longer find the original
			// date.
			rodapeAcordoMap.put("DATA_COMPLETA", Formatador.obterDataFormatada(rodapeAcordoMap.getDate("DATA_ACORDO"), Formatador.FormatDateEnum.DiaDeMesExtensoDeAno));
			rodapeAcordoMap.put("DATA_ACORDO", Formatador.obterDataFormatada(rodapeAcordoMap.getDate("DATA_ACORDO"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
		}
		
		return rodapeAcordoMap;
	}
	
	@Override
	public List<DataMap> listarDadosMatriculaRequerimento(String codAluno, Short ano, Byte periodo){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		
		StringBuilder sql = new StringBuilder(CONSULTA_DADOS_MATRICULA_REQUERIMENTO);
		DataMap params = new DataMap();
		
		// The semester condition and its parameter are added together, so the SQL never references
		// :periodo without a value for it.
		if(!Validacoes.ehNullOuVazio(periodo)){
			sql.append(" and m.semestre = :periodo ");
			params.put("periodo", periodo);
		}
		
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		
		return repositorio.buscarSql(sql.toString(), params);
	}
	
	@Override
	public List<DataMap> listarDadosPreMatriculaRequerimento(String codAluno, Short ano, Byte periodo){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		
		StringBuilder sql = new StringBuilder(CONSULTA_DADOS_PRE_MATRICULA_REQUERIMENTO);
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(periodo)){
			sql.append(" and m.semestre = :periodo ");
			params.put("periodo", periodo);
		}
		
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		
		return repositorio.buscarSql(sql.toString(), params);
	}
	
	@Override
	public DataMap obterDadosAssinaturasAcordo(Long codAcordo, String resp){

		// USUARIO and SETOR are left-joined, so an agreement without a user still returns a row
		// with null user and sector names. The inner joins through debit, student, course,
		// faculty, municipality and state must all match.
		String sql = 	"select f.nome_comp as NOME_CREDORA, u.NOMEUSUARIO as NOME_USUARIO, u.SETOR, s.NOMESETOR as NOME_SETOR,  "+
						" ac.AVALISTAFIADOR as FIADOR, ac.CPF_AVALFIAD as CPF_FIADOR, "+
						" ac.TESTEMUNHA1, ac.TESTEMUNHA2, ac.RG_TEST1 as RGTESTEMUNHA1, ac.RG_TEST2 as RGTESTEMUNHA2 "+
						" from ly_acordo ac "+
						" inner join "+
						" ly_lanc_debito lc on lc.lanc_deb = ac.lanc_deb "+
						" inner join ly_aluno a on "+
						" lc.aluno = a.aluno "+
						" inner join ly_curso c on a.curso = c.curso "+ 
						" inner join ly_faculdade f on c.faculdade = f.faculdade "+
						" inner join municipio mu on f.municipio = mu.codigo "+
						" inner join " +
						" uf on mu.UF_SIGLA = UF.SIGLA "+ 
						" left join USUARIO u on ac.USUARIO = u.USUARIO  " +
						" left join SETOR s on u.SETOR = s.SETOR " +
						" where ac.ACORDO = :codAcordo ";
		
		DataMap pars = new DataMap();
		pars.put("codAcordo", codAcordo);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, pars);
		// An empty map replaces a missing row so that the puts below always have a target. The
		// result is then never null, though it may hold only the debtor keys.
		if (retorno == null)
			retorno = new DataMap();
		
		// CPF_FIADOR stays null rather than "" when absent, so trocaTagsHtml inserts only "&nbsp;"
		// for it.
		retorno.put("CPF_FIADOR", retorno.get("CPF_FIADOR") != null ? Formatador.formataCpf(retorno.getString("CPF_FIADOR")) : null);
		
		sql = "select np.emitente, np.CPF, np.CGC from ly_item_lanc il, "+ 
			  " ly_nota_promissoria np , "+ 
			  " ly_acordo a  "+  
			  " Where a.Lanc_Deb = il.Lanc_Deb And il.cobranca = np.cobranca and a.acordo = :codAcordo ";
		
		
		// Reuses the same codAcordo parameters as the first query.
		DataMap dadosEmitente = repositorio.buscaResultadoUnicoSql(sql, pars);
		
		if(dadosEmitente != null && dadosEmitente.get("emitente") != null){ //1º Regra: Se existe nota promissória no acordo, usar dados do emitente
			retorno.put("NOME_DEVEDOR", dadosEmitente.get("emitente"));
			retorno.put("CPF_DEVEDOR", dadosEmitente.get("CPF") != null ? Formatador.formataCpf(dadosEmitente.getString("CPF")) : null);
			retorno.put("CGC_DEVEDOR", dadosEmitente.get("CGC") != null ? Formatador.formataCnpj(dadosEmitente.getString("CGC")) : null);
		}else{//2º Regra: Se não existe nota promissória no acordo, usar dados do responsável
		
			// Queried only when no emitter was found. If resp also matches no row, NOME_DEVEDOR,
			// CPF_DEVEDOR and CGC_DEVEDOR are never put, and their tags remain in the rendered
			// template.
			sql = "select TITULAR, CPF_TITULAR, CGC_TITULAR from LY_RESP_FINAN where RESP = :resp ";
			DataMap pars2 = new DataMap();
			pars2.put("resp", resp);
			DataMap dadosTitular = repositorio.buscaResultadoUnicoSql(sql, pars2);
			
			if(dadosTitular != null){
				retorno.put("NOME_DEVEDOR", dadosTitular.get("TITULAR"));
				retorno.put("CPF_DEVEDOR", dadosTitular.get("CPF_TITULAR") != null ? Formatador.formataCpf(dadosTitular.getString("CPF_TITULAR")) : null);
				retorno.put("CGC_DEVEDOR", dadosTitular.get("CGC_TITULAR") != null ? Formatador.formataCnpj(dadosTitular.getString("CGC_TITULAR")) : null);
			}
		}
		
		return retorno;
	}
	
}
