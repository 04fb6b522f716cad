/*
 * Calculates a performance index value for each active student and stores it in LY_INDICE_ALUNO,
 * then ranks the students within each index. iniciaCalculaRendimento first validates the
 * parameters. For the ESPECIAL-BS, PONDERADA and ARITMÉTICA criteria it runs the calculation in
 * Java; for any other criterion it calls the S_rendimento procedure. In both cases it gathers
 * messages in a list and returns them as one string under "logExecucaoProcesso". The Java path
 * lists the students, builds an index key from course mnemonic, year and period, and averages
 * grades from current enrolments and history through two accumulators held in DataMaps. It then
 * inserts or updates the row, and finally numbers the students by descending value. Before the
 * base class applies an operation, the flex fields of both the old and the new entity are
 * validated and may be rewritten.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.S_rendimento;
import techne.lyceum.nucleo.rn.dao.ServicoIndiceAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_indice_aluno;
import techne.lyceum.nucleo.tabela.Ly_indice_alunoId;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Implementação dos serviços.
 * Use esta classe e não <code>ServicoIndiceAlunoDAOBase</code> para implementar facilidades na classe principal do DAO, para os métodos que ficam somente lá.
 * 
 */
@Service("servicoIndiceAlunoDAO")
public class ServicoIndiceAlunoDAOImpl extends ServicoIndiceAlunoDAOBase implements ServicoIndiceAlunoDAO {
	
	/**
	 * Supplies the current date and time for the start line of the processing log.
	 */
	@Autowired
	private ServicoData	servicoData;
	/**
	 * Runs every SQL query, update and id lookup in this class.
	 */
	@Autowired
	private Repositorio repositorio;
	/**
	 * Used only by validaParametros to check that the given unit exists.
	 */
	@Autowired
	private ServicoUnidadeFisica servicoUnidadeFisica;
	@Autowired
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	@Autowired
	private ServicoCurso servicoCurso;
	@Autowired
	private ServicoTurno servicoTurno;
	@Autowired
	private ServicoAluno servicoAluno;
	@Autowired
	private ServicoCurriculo servicoCurriculo;
	/**
	 * Checks and normalises the ten FL_FIELD columns before an index row is written.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	
	/**
	 * Criterion names compared case-insensitively with tipoMedia. These three take the Java
	 * calculation; any other name goes to the stored procedure and then needs avaliacao and
	 * descricao.
	 */
	private static String StrTM_IBMEC_BS  = "ESPECIAL-BS";
	private static String StrTM_PONDERADA = "PONDERADA";
	private static String StrTM_ARITMETICA = "ARITMÉTICA";
	
	//Opções de avaliar as disciplinas do histórico do aluno ou em Matrícula
	private static String sConstNenhuma = "Nenhuma";
	/**
	 * Together with sConstNenhuma, these are the accepted values of discRepr. Nenhuma keeps only
	 * 'Aprovado'; Rep Nota adds 'Rep nota'; Rep Freq adds 'Rep freq'; Todas adds both. An empty or
	 * unknown value adds no situation filter at all.
	 */
	private static String sConstRepNota = "Rep Nota";
	private static String sConstRepFreq = "Rep Freq";
	private static String sConstTodas   = "Todas";
	
	
	
	/**
	 * Returns every index row of one student, mapped to entities. The student code is required and
	 * is bound as a named parameter.
	 */
	@Override
	public List<Ly_indice_aluno> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno,"Código do Aluno");
		StringBuilder consulta = new StringBuilder(" SELECT * FROM Ly_indice_aluno  WHERE ALUNO = :aluno "); 
		Map<String, Object> pars = new HashMap<String, Object>();  
		pars.put("aluno",aluno);
		return getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_indice_aluno.class);
	}


	/**
	 * Hook run for an operation on an index row. Either entity may be null, which
	 * validarFlexFieldsDoIndice simply ignores.
	 */
	@Override
	protected void validarOperacao(Ly_indice_aluno entidadeVelha, Ly_indice_aluno entidadeNova, OperacaoDAO operacao) {
		validarFlexFieldsDoIndice(entidadeVelha);
		validarFlexFieldsDoIndice(entidadeNova);	
	}

	/**
	 * Mutates the entity in place. Each non-empty flex field is replaced by the value
	 * validarFlexField returns for table LY_INDICE_ALUNO and that column. Empty fields are left
	 * untouched.
	 */
	private void validarFlexFieldsDoIndice(Ly_indice_aluno indice_aluno) {
		if (indice_aluno == null) {
			return;
		}
		
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_01()))  {
			indice_aluno.setFl_field_01(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_01", indice_aluno.getFl_field_01()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_02()))  {
			indice_aluno.setFl_field_02(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_02", indice_aluno.getFl_field_02()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_03()))  {
			indice_aluno.setFl_field_03(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_03", indice_aluno.getFl_field_03()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_04()))  {
			indice_aluno.setFl_field_04(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_04", indice_aluno.getFl_field_04()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_05()))  {
			indice_aluno.setFl_field_05(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_05", indice_aluno.getFl_field_05()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_06()))  {
			indice_aluno.setFl_field_06(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_06", indice_aluno.getFl_field_06()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_07()))  {
			indice_aluno.setFl_field_07(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_07", indice_aluno.getFl_field_07()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_08()))  {
			indice_aluno.setFl_field_08(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_08", indice_aluno.getFl_field_08()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_09()))  {
			indice_aluno.setFl_field_09(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_09", indice_aluno.getFl_field_09()));
		}
			
		if (!Validacoes.ehNullOuVazio(indice_aluno.getFl_field_10()))  {
			indice_aluno.setFl_field_10(servicoFlexFields.validarFlexField("LY_INDICE_ALUNO", "FL_FIELD_10", indice_aluno.getFl_field_10()));
		}			
	}

	
	/**
	 * Runs in one transaction. Validation throws before any log exists, so invalid input yields an
	 * exception rather than a log. A procedure failure is caught and logged, so this method then
	 * returns normally. On the Java path, per-student errors are logged inside calculaRendimento.
	 */
	@Override
	@Transactional
	public DataMap iniciaCalculaRendimento(Short ano, Byte periodo, String faculdade, String curso, String turno, Short serie, String curriculo,
			   String tipoMedia, String avaliacao, String descricao, String discRepr, String TurmaPref) {
		// -------------------------------------------------------
		// CRIA O OBJETO MAP DE RETORNO E O LOG DE EVENTOS
		// -------------------------------------------------------
		DataMap retorno = new DataMap();
		// The first two entries are a title and the start time; parameters, results and the end
		// marker follow in order.
		List<String>  logEventos = new ArrayList<String>();
		logEventos.add("LYCEUM - LOG DE PROCESSAMENTO RENDIMENTO");
		logEventos.add(String.format("Início do Processamento: %1$s.", DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
	
		// -------------------------------------------------------
		// VALIDA PARAMETROS
		// -------------------------------------------------------
		this.validaParametros(ano,periodo, faculdade ,curso,turno ,serie,curriculo,tipoMedia,avaliacao ,descricao);

		// Null Short and Byte parameters are written as the text "null" explicitly; null strings
		// reach %s, which prints null as well.
		logEventos.add("|Parâmetros|");
		logEventos.add(String.format("Ano...........: %1$s.",ano != null ? ano.toString() : "null"));
		logEventos.add(String.format("Período.......: %1$s.",periodo != null ? periodo.toString() : "null"));
		logEventos.add(String.format("Unidade.......: %1$s.",faculdade));
		logEventos.add(String.format("Curso.........: %1$s.",curso));
		logEventos.add(String.format("Turno.........: %1$s.",turno));
		logEventos.add(String.format("Série.........: %1$s.",serie != null ? serie.toString() : "null"));
		logEventos.add(String.format("Currículo.....: %1$s.",curriculo));
		logEventos.add(String.format("Tipo Média....: %1$s.",tipoMedia));
		logEventos.add(String.format("Avaliação.....: %1$s.",avaliacao));
		logEventos.add(String.format("Descrição.....: %1$s.",descricao));
		logEventos.add(String.format("Disc. Repr....: %1$s.",discRepr));
		logEventos.add(String.format("Turma Pref....: %1$s.",TurmaPref));
		

		// ---------------------------------------------------------------------------------------------------------------------------------------------------
		// PARA TIPOS DE MEDIA = ESPECIAL-BS, ARITMÉTICA E MÉDIA PONDERADA, UTILIZA A LOGICA DE CALCULO INTERNA AO SISTEMA AO INVES DA LOGICA DA SP
		// ---------------------------------------------------------------------------------------------------------------------------------------------------
		if (tipoMedia.equalsIgnoreCase(StrTM_IBMEC_BS) || tipoMedia.equalsIgnoreCase(StrTM_PONDERADA) || tipoMedia.equalsIgnoreCase(StrTM_ARITMETICA)) {
			// -------------------------------------------------------
			// EFETIVA CÁLCULO DE MEDIA
			// -------------------------------------------------------
			this.calculaRendimento(ano, periodo, faculdade ,curso, turno, serie, curriculo, tipoMedia, avaliacao ,descricao, discRepr, logEventos, TurmaPref);
		}
		else {
			// tipoMedia is not null here, because validaParametros requires it. The catch turns a
			// procedure failure into a log line.
			try {
				// -------------------------------------------------------
				// EFETIVA CÁLCULO DE MEDIA USANDO A PROCEDURE DA S.P
				// -------------------------------------------------------
				this.epSRendimento(ano,periodo, faculdade ,curso,turno ,serie,curriculo,tipoMedia,avaliacao ,descricao);
			}
			catch (Exception e) {
				logEventos.add(String.format("Problemas na execução da procedure %1$s.",e.getMessage()));
			}
		}	

		logEventos.add("*** FIM DE EXECUCAO ***");

		// -------------------------------------------------------
		// CONCATENA LOG DE EVENTOS
		// -------------------------------------------------------
		String strLog = new String();
		// Every entry, the last one included, is followed by a space and a newline. Three entries
		// therefore give three lines.
		for (String strAtual : logEventos) {
			strLog +=  strAtual +  " \n";
		}
		retorno.put("logExecucaoProcesso", strLog);

		return retorno;
	}	
	
	
	
	/**
	 * Processes one student at a time. A student whose calculated value is null or empty is
	 * skipped and not counted as finished; calculaIndice has already logged the reason. Any
	 * exception for a student is logged and the loop moves on to the next student. Ranking is done
	 * only after all students.
	 */
	public void calculaRendimento(Short ano, Byte periodo, String faculdade ,String curso, String turno, Short serie, String curriculo,
			   String tipoMedia, String avaliacao, String descricao, String discRepr, List<String> logEventos, String TurmaPref 	   
			){
		
		String valorIndice=null;  
		int totalAlunosFinalizados=0;
		
		
		// Active students matching the optional unit, shift, course, curriculum, série and
		// preferred class filters, in student code order.
		List<DataMap> listaAlunos = this.obtemAlunos(faculdade, turno, curso, curriculo, serie, TurmaPref);
		
		for (DataMap mapAluno : listaAlunos) {
			String aluno        = mapAluno.getString("aluno");
			// The key joins the course mnemonic, the year and, when the period is above zero, the
			// period. Mnemonic M with year Y and period 2 gives "M-Y/2"; with period 0 it gives
			// "M-Y".
			String indice       = this.geraIndice(mapAluno.getString("mnemonico"),ano,periodo);
			String unidadeFisica = mapAluno.getString("unidade_fisica");
			
			try {
			    valorIndice = this.calculaIndice(tipoMedia, aluno, ano, periodo, discRepr,logEventos );
				if (!Validacoes.ehNullOuVazio(valorIndice)) {
					// Looks up an existing row for this student and key, which decides between
					// update and insert. Both branches build the same entity.
					List<DataMap> listaIndicesAluno = this.obtemIndices(aluno, indice);
					if(listaIndicesAluno!=null && !listaIndicesAluno.isEmpty())
						//já existe
					{
						// atualizaIndice reloads the row by its id and throws if the row is gone.
						Ly_indice_aluno indiceNovo=new Ly_indice_aluno();
						indiceNovo.setAluno(aluno);
					    indiceNovo.setIndice(indice);
					    indiceNovo.setValor(valorIndice);
					    indiceNovo.setCurso(curso);
					    indiceNovo.setDescricao(descricao);
					    indiceNovo.setAno(ano); 
					    indiceNovo.setPeriodo(periodo);					   
					    indiceNovo.setUnidade_fis(unidadeFisica);
						this.atualizaIndice(indiceNovo);	
					}
					else
					{
						Ly_indice_aluno indiceNovo=new Ly_indice_aluno();
						indiceNovo.setAluno(aluno);
					    indiceNovo.setIndice(indice);
					    indiceNovo.setValor(valorIndice);
					    indiceNovo.setCurso(curso);
					    indiceNovo.setDescricao(descricao);
					    indiceNovo.setAno(ano); 
					    indiceNovo.setPeriodo(periodo);
					    indiceNovo.setUnidade_fis(unidadeFisica);
		
						// insereIndice throws if a row with the same student and key already
						// exists.
						this.insereIndice(indiceNovo);
					}
				    // Counts only students whose value was stored.
				    totalAlunosFinalizados++;					
				}					
			}
			catch(Exception e) {
				// Logs the message and continues, so one bad student does not stop the batch.
				logEventos.add("Erro analisando o aluno " + aluno + " : "+  e.getMessage());
			}			
	    }
		// Runs once over every index in the table, not only the indexes written in this run.
		this.classificacao();
		logEventos.add("Processo de cálculo de rendimentos concluído.");
		// The total includes students that were skipped or failed, so it can exceed the finished
		// count.
		logEventos.add("Total de Alunos: "+listaAlunos.size());
		logEventos.add(totalAlunosFinalizados+" alunos finalizados.");
		
	}
	
	/**
	 * For each distinct index key, if at least one row still has no CLASSIFICACAO, every row of
	 * that index is renumbered from 1 in descending value order. Indexes whose rows are all
	 * classified keep their numbers. Values 8,50 / 9,00 / 7,25 get ranks 2, 1 and 3. Equal values
	 * still get consecutive distinct numbers, in the order the query returns them.
	 */
	private void classificacao() {
		int sequencia;
		//obtém os índices existentes
		List<DataMap> listaIndicesGeral = this.obtemIndices();
		for (DataMap indiceGeral : listaIndicesGeral) {
			
			if(existeIndiceSemClassificacao(indiceGeral.getString("INDICE")))
			{
				// Numbering restarts at 1 for each index.
				sequencia=1;
				List<DataMap> listaIndicesDesc = this.obtemIndicesOrdenadosValor(indiceGeral.getString("INDICE"));
				for (DataMap indiceDesc : listaIndicesDesc) {
					atualizaClassificacao(indiceDesc.getString("ALUNO"),indiceDesc.getString("INDICE"),sequencia);
					sequencia=sequencia+1;
				}	
			}
		}
	}
	
	/**
	 * Writes one rank with a direct SQL update rather than through alterar. Both key fields are
	 * required.
	 */
	private void atualizaClassificacao(String aluno, String indice, int classificacao) {
		Validacoes.validarCampoObrigatorio(indice,"Índice de Aproveitamento");
		Validacoes.validarCampoObrigatorio(aluno,"Aluno");
		String sql= "UPDATE LY_INDICE_ALUNO SET CLASSIFICACAO = :classificacao WHERE ALUNO = :aluno  AND INDICE = :indice ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("indice", indice);
		params.put("aluno", aluno);	
		params.put("classificacao", classificacao);	
		
		repositorio.alteraDeletaSQL(sql, params);
		
	}
	
	/**
	 * The three required-field checks share one LyceumException, which is then handed to
	 * lancarLyceumException. A caller can therefore see every missing field together.
	 */
	private void validaCamposObrigatorios(Ly_indice_aluno inidce) {
		if(inidce == null) Validacoes.validarCampoObrigatorio(inidce,"Informações do índice");
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(inidce.getAluno(), "Código do aluno", lyceumException );
		Validacoes.validarCampoObrigatorio(inidce.getIndice(), "Índice de aproveitamento do aluno", lyceumException );	
		Validacoes.validarCampoObrigatorio(inidce.getValor(), "Valor de aproveitamento do aluno", lyceumException );
		Validacoes.lancarLyceumException(lyceumException);
		
	}

	/**
	 * Looks up the stored row by the composite id of student and index key. A missing row is an
	 * error; otherwise alterar receives the old and the new entity.
	 */
	public void atualizaIndice(Ly_indice_aluno indice) {
		validaCamposObrigatorios(indice);
		Ly_indice_aluno indiceOld = (Ly_indice_aluno) repositorio.buscarPorId(new Ly_indice_alunoId(indice.getAluno(),indice.getIndice()),Ly_indice_aluno.class);		
		if(indiceOld ==null) throw new LyceumException("Indíce a ser alterado não cadastrado.");
		alterar(indiceOld, indice);		

	}
	
	/**
	 * Uses the same id lookup as atualizaIndice, but here an existing row is the error. Otherwise
	 * the entity is passed to incluir.
	 */
	public void insereIndice(Ly_indice_aluno indice) {
		validaCamposObrigatorios(indice);
		Ly_indice_aluno indiceOld = (Ly_indice_aluno) repositorio.buscarPorId(new Ly_indice_alunoId(indice.getAluno(),indice.getIndice()),Ly_indice_aluno.class);		
		if(indiceOld !=null) throw new LyceumException("Indíce a ser incluído já cadastrado.");
		incluir(indice);		

	}
	
	/**
	 * True when at least one row of the index has a null CLASSIFICACAO; classificacao uses this to
	 * decide whether to renumber.
	 */
	public boolean existeIndiceSemClassificacao(String indice) {
		Validacoes.validarCampoObrigatorio(indice,"Índice de Aproveitamento");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("indice", indice);

		String sql = "SELECT aluno FROM LY_INDICE_ALUNO where indice = :indice and classificacao is null ";
		return repositorio.existeRegistroSql(sql, params);	
		
	}
	
	public List<DataMap> obtemIndicesOrdenadosValor(String indice) {
		Validacoes.validarCampoObrigatorio(indice,"Índice de Aproveitamento");
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("indice",indice);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * FROM LY_INDICE_ALUNO where indice = :indice ");  
		// VALOR is text that may use a comma as decimal separator. The comma is replaced by a dot
		// and the text converted to numeric(14,4), so the order is numeric: "10,5" comes before
		// "9,75", which text order would reverse.
		consultaSQL.append(" ORDER BY convert(numeric(14,4),replace(VALOR,',','.')) desc ");   		
		retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return retorno;	
    }

	
	/**
	 * Builds one student's average from current enrolments and then history, both filtered by
	 * year, period and discRepr. Only disciplines with TEM_NOTA "S" count. It returns null, after
	 * logging why, when a concept has no value, when a history grade is not numeric, or when
	 * nothing was accumulated. Otherwise it divides the first accumulator by the second.
	 */
	private String calculaIndice(String tipoMedia, String aluno, Short ano,
			Byte periodo, String discRepr, List<String> logEventos) {
		
		BigDecimal acumulador1 = BigDecimal.ZERO;    // ponderada=vezes peso / aritm=conceito
		BigDecimal acumulador2 = BigDecimal.ZERO;    // ponderada=acumula peso / aritm=acumula disciplina
		String retorno=null;
		// The accumulators live in DataMaps so acumulaRendimento can hand back new BigDecimal
		// sums.
		DataMap acumulador1map=new DataMap();
		DataMap acumulador2map=new DataMap();
		  
		acumulador1map.put("acumulador1", acumulador1);
		acumulador2map.put("acumulador2", acumulador2);
		
		String grupoConceito=null;
		BigDecimal conceitoValor=null;
		BigDecimal  horaAula=null;
		String     conceitoFim;

		
		List<DataMap> listaMatriculas = this.obtemMatriculas(aluno, ano, periodo, discRepr);
		
		for(DataMap matricula : listaMatriculas)
		{	
			conceitoValor=null;
			horaAula=null;
			
			// Compared case-insensitively. Disciplines without grades leave both accumulators
			// unchanged.
			if(matricula.getString("TEM_NOTA").equalsIgnoreCase("S"))
			{
				conceitoFim = (matricula.get("CONCEITO_FIM") != null) ? matricula.getString("CONCEITO_FIM") : null;
				
				// With a grade group, the concept text is turned into its numeric NOTA through
				// ly_CONCEITO, and hours come from H_AULA, defaulting to zero.
				if(matricula.get("GRUPO_MEDIA") != null)
				{
					grupoConceito = matricula.getString("GRUPO_MEDIA");
				    conceitoValor = this.obtemNotaDoConceito(grupoConceito, conceitoFim);
				    // The -1 returned by obtemNotaDoConceito means no row was found. The whole
				    // student then gets no value, not just this discipline.
				    if(conceitoValor.equals(new BigDecimal(-1))) //não achou valor para o conceito
				    {
				    	logEventos.add("Não foi encontrado valor para o conceito "+conceitoFim + " do grupo "+grupoConceito);
				    	return null;
				    }
				   
				    //carga horária
				    horaAula = (matricula.get("H_AULA") != null) ? matricula.getBigDecimal("H_AULA") : BigDecimal.ZERO;
				}
				else //sem grupo de conceito, usa a nota diretamente
				{
					// Without a grade group, CONCEITO_FIM itself is read as the numeric grade.
					conceitoValor=matricula.getBigDecimal("CONCEITO_FIM");	
					horaAula = (matricula.get("H_AULA") != null) ? matricula.getBigDecimal("H_AULA") : BigDecimal.ZERO;
					
				}
							
			    // Both loops feed the same maps, so current and historical grades merge into a
			    // single average.
			    this.acumulaRendimento(tipoMedia,conceitoFim, conceitoValor,horaAula,acumulador1map,acumulador2map);
			    
			}
			
		}		
		// History rows carry the grade in NOTA_FINAL and the hours in HORAS_AULA instead of
		// CONCEITO_FIM and H_AULA.
		List<DataMap> listaHistMatriculas = this.obtemHistMatriculas(aluno, ano, periodo, discRepr);
		
		for(DataMap histmatricula : listaHistMatriculas)
		{	
			conceitoValor=null;
			horaAula=null;
			
			if(histmatricula.getString("TEM_NOTA").equalsIgnoreCase("S"))
			{
				conceitoFim = (histmatricula.get("NOTA_FINAL") != null) ? histmatricula.getString("NOTA_FINAL") : null;
				
				if(histmatricula.get("GRUPO_MEDIA") != null)
				{
					grupoConceito = histmatricula.getString("GRUPO_MEDIA");
				    conceitoValor = this.obtemNotaDoConceito(grupoConceito, conceitoFim);
				    if(conceitoValor.equals(new BigDecimal(-1))) //não achou valor para o conceito
				    {
				    	logEventos.add("Não foi encontrado valor para o conceito "+conceitoFim + " do grupo "+grupoConceito);
				    	return null;
				    }
				    
				    //carga horária
				    horaAula = (histmatricula.get("HORAS_AULA") != null) ? histmatricula.getBigDecimal("HORAS_AULA") : BigDecimal.ZERO;
				}
				else //sem grupo de conceito, usa a nota diretamente
				{
					// Only on history rows is the grade checked as numeric before reading; a
					// non-numeric grade aborts the student. The log names year, semester and
					// discipline.
					if(!Validacoes.ehNumerico(histmatricula.getString("NOTA_FINAL")))
					{
						logEventos.add("Encontradas notas finais inconsistentes no histórico do aluno " + aluno +" na disciplina " + histmatricula.getString("ANO")+"/"+ histmatricula.getString("SEMESTRE")+" - "+ histmatricula.getString("DISCIPLINA"));
						return null;
					}
					conceitoValor=histmatricula.getBigDecimal("NOTA_FINAL");	
					horaAula = (histmatricula.get("HORAS_AULA") != null) ? histmatricula.getBigDecimal("HORAS_AULA") : BigDecimal.ZERO;
					
				}
							
			    this.acumulaRendimento(tipoMedia,conceitoFim, conceitoValor,horaAula,acumulador1map, acumulador2map);
			    
			}
			
		}
		
		// Reads back the final sums written by acumulaRendimento.
		acumulador1=acumulador1map.getBigDecimal("acumulador1");
		acumulador2=acumulador2map.getBigDecimal("acumulador2");
	
		// A positive denominator is required before dividing. PONDERADA with 8 over 60 hours and 6
		// over 40 hours gives 720/100, that is "7.20". ARITMÉTICA with 8 and 7 gives 15/2, that is
		// "7.50". All three criteria divide the same way: six decimals, then two, with HALF_EVEN.
		if(acumulador2.compareTo(BigDecimal.ZERO) > 0 )
		{
			if(tipoMedia.equalsIgnoreCase(StrTM_PONDERADA))
			  retorno=acumulador1.divide(acumulador2,6, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN).toString();
			else if(tipoMedia.equalsIgnoreCase(StrTM_ARITMETICA))
			    retorno=acumulador1.divide(acumulador2,6, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN).toString();
			else
				retorno= acumulador1.divide(acumulador2,6, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN).toString();
		}
		else
		   logEventos.add("Não foram encontradas notas finais para o aluno " + aluno);
		
		
		// Either null or a plain number with two decimals and a dot separator, such as "7.20".
		// This string is stored as VALOR.
		return retorno;
	}
	
	/**
	 * Returns the numeric NOTA for a grade group and concept, or -1 when no row matches. Both
	 * arguments are required, so a null concept throws here.
	 */
	private BigDecimal obtemNotaDoConceito(String grupo,String conceito)
	{		
		Validacoes.validarCampoObrigatorio(grupo,"Grupo");
		Validacoes.validarCampoObrigatorio(conceito,"Conceito");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("grupo", grupo);
		parametros.put("conceito", conceito);	
		
		String sql = "SELECT CONCEITO, GRUPO, NOTA, VALOR_MINIMO, VALOR_MAXIMO FROM ly_CONCEITO  WHERE grupo = :grupo and conceito = :conceito ";
		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql, parametros);
		if (retorno != null) {
			return retorno.getBigDecimal("NOTA");
		}
		return new BigDecimal(-1);
	}
	
	/**
	 * The reverse lookup: it finds the concept of the group whose VALOR_MINIMO to VALOR_MAXIMO
	 * range, bounds included, contains the grade. It returns null when none does.
	 */
	private String obtemConceitoNota(String grupo,String nota)
	{		
		Validacoes.validarCampoObrigatorio(grupo,"Grupo");
		Validacoes.validarCampoObrigatorio(nota,"Nota");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("grupo", grupo);
		parametros.put("nota",nota);	
		
		String sql = "SELECT CONCEITO, GRUPO, NOTA, VALOR_MINIMO, VALOR_MAXIMO FROM ly_CONCEITO  WHERE grupo = :grupo and (:nota <= VALOR_MAXIMO and :nota >= VALOR_MINIMO) ";
		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql, parametros);
		if (retorno != null) {
			return retorno.getString("CONCEITO");
		}
		return null;
	}
	
	
	/**
	 * PONDERADA adds grade times hours to the first sum and hours to the second, so a zero-hour
	 * discipline has no weight. ARITMÉTICA adds the grade and counts one. Any other criterion
	 * counts only non-empty non-numeric concepts, mapped by rendimento. For example, A, C and "8"
	 * give 4/2, that is "2.00".
	 */
	private void acumulaRendimento(String tipoMedia, String conceitoFim, BigDecimal valor1, 
			                       BigDecimal valor2, DataMap acumulador1map, DataMap acumulador2map)
	{
		//java recebe a passagem de parâmetro por valor.
		//não é possível alterar o conteudo da variável, somente um atributo.
		//daí a necessidade de passar como DataMap
		BigDecimal acumulador1 = acumulador1map.getBigDecimal("acumulador1");    // ponderada=vezes peso / aritm=conceito
		BigDecimal acumulador2 = acumulador2map.getBigDecimal("acumulador2");    // ponderada=acumula peso / aritm=acumula disciplina
		int rendimento ;
		
		if(tipoMedia.equalsIgnoreCase(StrTM_PONDERADA))
		{
			acumulador1=acumulador1.add(valor1.multiply(valor2));
			acumulador2=acumulador2.add(valor2);
		}
		else if(tipoMedia.equalsIgnoreCase(StrTM_ARITMETICA))
		{
			acumulador1=acumulador1.add(valor1);
		    acumulador2=acumulador2.add(BigDecimal.ONE);
		}
		else  //conceito não numérico é convertido em rendimento
		{
			if(!Validacoes.ehNullOuVazio(conceitoFim) && ! Validacoes.ehNumerico(conceitoFim))
			{
				rendimento = this.rendimento(conceitoFim);  //busca rendimento,
				// 255 marks a letter outside A to D. The exception leaves calculaIndice and is
				// logged for the student by calculaRendimento.
				if(rendimento==255)
				   throw new LyceumException("Conceito inválido!");
				
				acumulador1=acumulador1.add(new BigDecimal(rendimento));
			    acumulador2=acumulador2.add(BigDecimal.ONE);
				
			}
		
		}
		
		// Written back so the next call and calculaIndice see the updated sums.
		acumulador1map.put("acumulador1", acumulador1);
		acumulador2map.put("acumulador2", acumulador2);
		
	}
	
	/**
	 * Current enrolments joined with their discipline, limited to rows that have CONCEITO_FIM.
	 * Year and period filters are optional here. When called from iniciaCalculaRendimento both are
	 * set, because validaParametros requires them.
	 */
	private List<DataMap> obtemMatriculas(String aluno, Short ano, Byte semestre, String discRepr) {
		Validacoes.validarCampoObrigatorio(aluno,"Aluno");
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno",aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT m.* ,"); 
		consultaSQL.append(" d.GRUPO_MEDIA, ");
		// In SQL, a NULL in any of the three hour columns makes H_AULA NULL. calculaIndice then
		// treats that as zero hours.
		consultaSQL.append(" d.HORAS_AULA+d.HORAS_LAB+d.HORAS_ESTAGIO as H_AULA, ");
		consultaSQL.append(" d.TEM_NOTA "); 
		consultaSQL.append(" FROM LY_MATRICULA m ");	
		consultaSQL.append(" INNER JOIN LY_DISCIPLINA d ON m.DISCIPLINA = d.DISCIPLINA ");
		consultaSQL.append(" WHERE m.ALUNO = :aluno ");  
		consultaSQL.append(" and CONCEITO_FIM  is not null ");
		
		if(ano != null)
		{	
			consultaSQL.append(" AND m.ANO = :ano ");
			parametros.put("ano",ano);
		}
		
		if(semestre != null)
		{
			consultaSQL.append(" AND m.SEMESTRE = :semestre ");
			parametros.put("semestre", semestre);
		}

		//filtra a situação da matrícula conforme a opção de disciplinas reprovadas
		if(!Validacoes.ehNullOuVazio(discRepr)) {
			// Enrolment situation filter chosen by discRepr, matching the constants at the top of
			// the class.
			if (discRepr.equalsIgnoreCase(sConstNenhuma)) {
				consultaSQL.append(" AND m.SIT_MATRICULA = 'Aprovado' ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstRepFreq)) {
		    	consultaSQL.append(" AND m.SIT_MATRICULA in ('Aprovado', 'Rep freq') ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstRepNota)) {
		    	consultaSQL.append(" AND m.SIT_MATRICULA IN ('Aprovado', 'Rep nota') ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstTodas)) {
		    	consultaSQL.append(" AND m.SIT_MATRICULA IN ('Aprovado', 'Rep freq', 'Rep nota') ");
			}
		}

		retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return retorno;	
    }
	
	
	/**
	 * Same filters as obtemMatriculas, applied to history through SITUACAO_HIST and NOTA_FINAL. No
	 * discipline hours are selected, so the HORAS_AULA read later comes from the history row's own
	 * columns.
	 */
	private List<DataMap> obtemHistMatriculas(String aluno, Short ano, Byte semestre, String discRepr) {
		Validacoes.validarCampoObrigatorio(aluno,"Aluno");
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno",aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT m.* ,"); 
		consultaSQL.append(" d.GRUPO_MEDIA, ");
		consultaSQL.append(" d.TEM_NOTA ");
		consultaSQL.append(" FROM LY_HISTMATRICULA m ");	
		consultaSQL.append(" INNER JOIN LY_DISCIPLINA d ON m.DISCIPLINA = d.DISCIPLINA ");
		consultaSQL.append(" WHERE m.ALUNO = :aluno ");  
		consultaSQL.append(" and NOTA_FINAL is not null ");
		
		if(ano != null)
		{	
			consultaSQL.append(" AND m.ANO = :ano ");
			parametros.put("ano",ano);
		}
		
		if(semestre != null)
		{
			consultaSQL.append(" AND m.SEMESTRE = :semestre ");
			parametros.put("semestre", semestre);
		}

		//filtra a situação do histórico conforme a opção de disciplinas reprovadas
		if(!Validacoes.ehNullOuVazio(discRepr)) {
			if (discRepr.equalsIgnoreCase(sConstNenhuma)) {
				consultaSQL.append(" AND m.SITUACAO_HIST = 'Aprovado' ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstRepFreq)) {
		    	consultaSQL.append(" AND m.SITUACAO_HIST in ('Aprovado', 'Rep freq') ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstRepNota)) {
		    	consultaSQL.append(" AND m.SITUACAO_HIST IN ('Aprovado', 'Rep nota') ");
			}
		    else if (discRepr.equalsIgnoreCase(sConstTodas)) {
		    	consultaSQL.append(" AND m.SITUACAO_HIST IN ('Aprovado', 'Rep freq', 'Rep nota') ");
			}
		}

		retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return retorno;	
    }
	
	/**
	 * Only students with situation 'Ativo' and a matching ly_serie record are returned; vw_curso
	 * adds the mnemonic used in the index key. Each empty filter is left out of the query.
	 */
	private List<DataMap> obtemAlunos(String faculdade, String turno, String curso, String curriculo, Short serie, String TurmaPref) {
	 	List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" select a.aluno, nome_abrev, c.mnemonico, c.nome,  a.curso, a.turno, a.curriculo, a.serie, a.unidade_fisica ");
		consultaSQL.append(" From ly_aluno a ");
		consultaSQL.append(" inner join ly_serie s on a.curso = s.curso and a.turno = s.turno and a.curriculo = s.curriculo and a.serie = s.serie  ");
		consultaSQL.append(" inner join vw_curso c on a.curso = c.curso ");
		consultaSQL.append(" where a.sit_aluno = 'Ativo' ");
			
		if(!Validacoes.ehNullOuVazio(faculdade))
		{	
			// Unit is matched against the course's FACULDADE, not the student's unidade_fisica.
			// The latter is returned and stored as Unidade_fis.
			consultaSQL.append(" AND c.FACULDADE = :faculdade ");
			parametros.put("faculdade",faculdade);
		}
		
		if(!Validacoes.ehNullOuVazio(turno))
		{	
			consultaSQL.append(" AND a.turno = :turno ");
			parametros.put("turno",turno);
		}
		
		if(!Validacoes.ehNullOuVazio(curso))
		{	
			consultaSQL.append(" AND a.curso = :curso ");
			parametros.put("curso",curso);
		}
		
		if(!Validacoes.ehNullOuVazio(curriculo))
		{
			consultaSQL.append(" AND a.curriculo = :curriculo ");
			parametros.put("curriculo", curriculo);
		}

		if(!Validacoes.ehNullOuVazio(serie))
		{
			consultaSQL.append(" AND a.serie = :serie ");
			parametros.put("serie", serie);
		}
		
		if(!Validacoes.ehNullOuVazio(TurmaPref))
		{
			consultaSQL.append(" AND a.turma_pref = :TurmaPref ");
			parametros.put("TurmaPref", TurmaPref);
		}
		
		consultaSQL.append(" ORDER BY a.aluno ");  

		retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);		
		return retorno;	
  }
	
	/**
	 * "1 = 1" lets each optional filter start with AND. With neither filter set, the query runs
	 * through the overload without a parameter map.
	 */
	private List<DataMap> obtemIndices(String aluno, String indice)
	{		
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * FROM LY_INDICE_ALUNO where 1 = 1 ");		
		boolean temParams = false;
		if(!Validacoes.ehNullOuVazio(aluno)) {
			consultaSQL.append(" AND aluno = :aluno ");
			parametros.put("aluno",aluno);
			temParams = true;
		}
		if(!Validacoes.ehNullOuVazio(indice)) {
			consultaSQL.append(" AND indice = :indice ");
			parametros.put("indice",indice);
			temParams = true;
		}	
		
		if (temParams) {
			retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		}
		else {
			retorno = repositorio.buscarSqlMap(consultaSQL.toString());
		}
		return retorno;	
	}
	
	/**
	 * Distinct index keys over the whole table; classificacao walks these.
	 */
	@Override
	public List<DataMap> obtemIndices()
	{		
		List<DataMap> retorno = new ArrayList<DataMap>();
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append("SELECT distinct INDICE FROM LY_INDICE_ALUNO");
		retorno = repositorio.buscarSqlMap(consultaSQL.toString());
		return retorno;	
    }
	
	/**
	 * Trims the concept and compares it case-insensitively: A is 3, B is 2, C is 1 and D is 0.
	 * Anything else returns 255.
	 */
	private int rendimento(String conceito)
	{
		int rendimento;
		
		if(conceito.trim().equalsIgnoreCase("A")) 
		    rendimento=3;
		else if(conceito.trim().equalsIgnoreCase("B"))
			rendimento=2;
		else if(conceito.trim().equalsIgnoreCase("C"))
			rendimento=1;
		else if(conceito.trim().equalsIgnoreCase("D"))
			rendimento=0;
		else
		   rendimento=255;
		
		return rendimento;
	}
	
	
	/**
	 * Year and period are unboxed, so both must be non-null. A period of zero or below leaves out
	 * the "/period" suffix.
	 */
	private String geraIndice(String mnemonicoCurso, Short ano, Byte semestre){
	 
		String indice= mnemonicoCurso + "-" + ano.toString();
		
		if(semestre.byteValue() > 0)
			indice=indice + "/" + semestre.toString();
		
	return indice;
	}
	
	@Transactional
	private void validaParametros(Short ano, Byte periodo, String faculdade ,String curso,String turno ,Short serie,String curriculo,String tipoMedia,String avaliacao ,String descricao)	{
		
		// Year, period, unit and criterion are required. The year must lie between 0 and 10000,
		// and the academic period must exist for that year and period. Course and shift are
		// checked only when they are non-null.
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo,"Período");
		Validacoes.validarCampoObrigatorio(faculdade,"Unidade");
			
		Validacoes.validarCampoObrigatorio(tipoMedia,"Critério");
		//valida ano 
		if(ano.shortValue()<0 || ano.shortValue()>10000 )		
			throw new LyceumException("Processo cancelado - Ano inválido.");
			
		//Verifica se o período letivo existe
		if (!repositorio.existeId(new Ly_periodo_letivoId(ano, periodo), Ly_periodo_letivo.class)) {
			throw new LyceumException("Processo cancelado - Período inválido.");
		}
	
		// Verifica se a Unidade existe
		if(servicoUnidadeFisica.verificarExisteUnidadeFisica(faculdade) == false) {
			throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.unidade.fisica.nao.existe"));
		}
		
		if(curso != null) {
			if(servicoCurso.verificarExisteCurso(curso) == false){
				throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.curso.nao.existe"));
			}
		}

		if(turno != null) {
			if(servicoTurno.verificarExisteTurno(turno) == false) {
				throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.turno.nao.existe"));
			}
		}

		// A curriculum is verified only when course and shift are also given; otherwise it is
		// accepted unchecked.
		if(curriculo != null){
			if(curso != null){
				if(turno != null){
					if(servicoCurriculo.obterCurriculo(curso, turno, curriculo) == null){
						throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.curriculo.nao.existe"));
					}
				}
			}
		}
					 
		// Valida Avaliacao e Descricao
		if (!tipoMedia.equalsIgnoreCase(StrTM_IBMEC_BS) && !tipoMedia.equalsIgnoreCase(StrTM_PONDERADA) && !tipoMedia.equalsIgnoreCase(StrTM_ARITMETICA)){
			// These checks are against null only, so an empty avaliacao or descricao still passes.
			if(avaliacao == null || descricao == null){
				throw new LyceumException("Processo cancelado - Avaliação e Descrição são obrigatórias para esse critério.");
			}
		}			
	}
	
	/**
	 * Maps the parameters to the procedure: year and period become BigDecimal, série becomes text,
	 * and nulls stay null. discRepr and TurmaPref are not passed, so they affect only the Java
	 * calculation.
	 */
	@Override
	@EP(substitui=true)
	public void epSRendimento(Short ano, Byte periodo, String faculdade ,String curso,String turno ,Short serie,String curriculo,
							  String tipoMedia,String avaliacao ,String descricao) {
		S_rendimento.Params params = new S_rendimento.Params();
		params.setP_ano(ano == null ? null : new BigDecimal(ano.shortValue()));
		params.setP_semestre(periodo == null ? null : new BigDecimal(periodo.byteValue()));
		params.setP_avaliacao(avaliacao);
		params.setP_criterio(tipoMedia);
		params.setP_currriculo(curriculo);
		params.setP_curso(curso);
		params.setP_descricao(descricao);
		params.setP_faculdade(faculdade);
		params.setP_serie(serie == null ? null : serie.toString());
		params.setP_turno(turno);
		S_rendimento.execute(repositorio, params); 
	}

}
