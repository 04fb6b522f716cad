package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.ListaDeFrequenciaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoOpcoesOnline servicoOpcoesOnline;
	private ServicoTurma servicoTurma;
	private ServicoEvento servicoEvento;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	
	/**
	 * Builds the header of the absence-by-group grid: student columns, one column per frequency
	 * group (plus a compensated column when enabled), and hidden turma keys. Disciplina, turma,
	 * ano and periodo are always required; codDocente and papelUsuario are required only when
	 * secretaria is false.
	 */
	@Override
	public DataMap listarCabecalhoLancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo, String subperiodo, String subdisciplina, Long codDocente, PapelUsuario papelUsuario, boolean secretaria){
		
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// This stays false for secretaria, so secretaria never gets compensated-absences columns.
		boolean lancaFaltasCompensadas = false;
		//SE FOR DOCENTE, COORDENADOR VERIFICA SE TEM PERMISSÃO
		if(!secretaria){
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
			// This call throws for roles other than docente or coordenador, so an invalid role
			// fails here before anything is built.
			if(!verificarSePodeLancarFaltasPorGrupo(papelUsuario)){
				throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.eh.permitido.lancar.faltas.por.grupo"));
			}
			// This is read only after the permission check, so a user who cannot enter absences by
			// group never reaches it.
			lancaFaltasCompensadas = verificarSeLancaFaltasCompensadas(papelUsuario);
		}
		
		DataMap cabecalho = new DataMap();
		List<DataMap> dadosDoAluno = new ArrayList<DataMap>();
		List<DataMap> dadosDosGrupos = new ArrayList<DataMap>();
		List<DataMap> dadosDaTurma = new ArrayList<DataMap>();
		
		//CABECALHO FIXO PARTE 1 - ALUNO
		//===========================================================================
		//SE VERIFICA O NÚMERO DA CHAMADA NA TURMA
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(turma,disciplina, ano, periodo)){
			//NÚmERO DE CHAMADA
			DataMap numChamada = new DataMap();
			numChamada.put("id", "numeroChamada");
			numChamada.put("titulo", "Nº Chamada");
			numChamada.put("readOnly", true);
			numChamada.put("dataType", "int");
			numChamada.put("width", 60);
			dadosDoAluno.add(numChamada);
		}
		//NOME DO ALUNO
		DataMap nomeAluno = new DataMap();
		nomeAluno.put("id", "nomeCompleto");
		nomeAluno.put("titulo", "Nome do Aluno");
		nomeAluno.put("readOnly", true);
		nomeAluno.put("width", 180);
		dadosDoAluno.add(nomeAluno);					
		//NÚMERO MATRÍCULA
		DataMap numeroMatricula = new DataMap();
		numeroMatricula.put("id", "codAluno");
		numeroMatricula.put("titulo", "Código");
		numeroMatricula.put("readOnly", true);
		numeroMatricula.put("width", 100);
		dadosDoAluno.add(numeroMatricula);
		//SITUAÇÃO DA MATRÍCULA
		DataMap situacaoMatricula = new DataMap();
		situacaoMatricula.put("id", "situacaoMatricula");
		situacaoMatricula.put("titulo", "Situação");
		situacaoMatricula.put("readOnly", true);
		situacaoMatricula.put("width", 85);
		dadosDoAluno.add(situacaoMatricula);	
		//CURSO
		if(verificaSeExibeCurso()){
			DataMap curso = new DataMap();
			curso.put("id", "curso");
			curso.put("titulo", "Curso");
			curso.put("readOnly", true);
			curso.put("width", 90);
			dadosDoAluno.add(curso);
		}
		
		//===========================================================================
	
		
		//QUANTIDADE DE FALTAS
		DataMap qtdFaltas = new DataMap();
		qtdFaltas.put("id", "totalFaltas");
		qtdFaltas.put("titulo", "Faltas");
		qtdFaltas.put("readOnly", true);
		qtdFaltas.put("dataType", "string");
		qtdFaltas.put("width", 45);
		dadosDoAluno.add(qtdFaltas);
		//===========================================================================
		
		List<DataMap> gruposDeFrequencia = listarGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo, subperiodo, subdisciplina);
		// This is computed before the event lookup because verValEventoFreq takes it as an
		// argument, and it is negated again below to become estaNoPeriodoDeLancamento.
		boolean foraPeriodo = !verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(disciplina, turma, ano, periodo);		
		
		DataMap mapEvento = servicoEvento.verValEventoFreq(TipoEvento.Evento7, ano, periodo, turma, disciplina, foraPeriodo);
		
		//BUSCA E MONTA DINAMICAMENTE OS CABECALHOS DOS GRUPOS DE FREQUENCIA E AS LIBERACOES TEMPORÁRIAS
		for(DataMap map: gruposDeFrequencia){
			DataMap grupo = new DataMap();
			String codGrupo = (String) map.get("codGrupoDeFrequencia");
			// The group's key carries its code, e.g. code "01" gives the entry "grupo-01" -> "01".
			grupo.put("grupo-" + codGrupo, codGrupo);
			
			// mapEvento is keyed by the group code; the result says whether a valid frequency
			// event exists for this group.
			boolean visEventoFreq = mapEvento.getBoolean((map.getString("codGrupoDeFrequencia")));
			boolean readOnly = false;
			
			if(!secretaria){
				Boolean ehTurmaDocente = false;
				List<DataMap> listaTurmasDocente = servicoTurma.listarTurmasDocente(codDocente, ano, periodo, disciplina, null);
				if(listaTurmasDocente != null){
					for(DataMap m : listaTurmasDocente){
						// All four keys must match for the turma to count as the docente's. ano
						// and periodo are boxed Short and Byte, and equals only matches the same
						// boxed type, which is why getShort and getByte are used.
						if(disciplina.equals(m.getString("codDisciplina")) && turma.equals(m.getString("codTurma")) && ano.equals(m.getShort("ano")) && periodo.equals(m.getByte("semestre"))){
							ehTurmaDocente = true;
						}
					}
				}
				// A null or empty onLine value counts as not online, which later makes the group
				// read-only.
				boolean ehOnline = Validacoes.ehNullOuVazio(map.get("onLine"))? false : map.getBoolean("onLine");
				boolean docenteEhOrientador = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, turma);
				readOnly = verificarSeGrupoEhReadOnly(ehOnline, docenteEhOrientador, !foraPeriodo, visEventoFreq, papelUsuario, ehTurmaDocente);
				grupo.put("readOnly", readOnly);	
			}else if(foraPeriodo){
				grupo.put("readOnly", readOnly);
			}
			
			dadosDosGrupos.add(grupo);	
			
			//INSERE GRUPO PARA FALTAS COMPENSADAS
			if(lancaFaltasCompensadas){
				DataMap grupoComp = new DataMap();
				// The compensated-absences column follows its group and reuses the group's
				// readOnly, e.g. "01" gives the key "01-C".
				grupoComp.put(codGrupo + "-C", codGrupo + "-C");
				grupoComp.put("readOnly", readOnly);
				dadosDosGrupos.add(grupoComp);
			}
		}	
		
		//===========================================================================
		
		//CODPIGO PESSOA
		DataMap codPessoa = new DataMap();
		codPessoa.put("id", "codPessoa");
		codPessoa.put("titulo", "codPessoa");
		codPessoa.put("readOnly", true);
		codPessoa.put("hidden", true);
		codPessoa.put("width", 0);
		dadosDoAluno.add(codPessoa);
		
		//CODPIGO DISCIPLINA
		DataMap codDisciplina = new DataMap();
		// dadosDaTurma holds only hidden, zero-width keys that identify the turma; none of them is
		// shown.
		codDisciplina.put("id", "codDisciplina");
		codDisciplina.put("titulo", "");
		codDisciplina.put("readOnly", true);
		codDisciplina.put("hidden", true);
		codDisciplina.put("width", 0);
		dadosDaTurma.add(codDisciplina);
		//CODIGO DA TURMA
		DataMap codTurma = new DataMap();
		codTurma.put("id", "codTurma");
		codTurma.put("titulo", "");
		codTurma.put("readOnly", true);
		codTurma.put("hidden", true);
		codTurma.put("width", 0);
		dadosDaTurma.add(codTurma);
		//ano
		DataMap anoDM = new DataMap();
		anoDM.put("id", "ano");
		anoDM.put("titulo", "");
		anoDM.put("readOnly", true);
		anoDM.put("hidden", true);
		anoDM.put("width", 0);
		dadosDaTurma.add(anoDM);
		//periodo
		DataMap periodoDM = new DataMap();
		periodoDM.put("id", "periodo");
		periodoDM.put("titulo", "");
		periodoDM.put("readOnly", true);
		periodoDM.put("hidden", true);
		periodoDM.put("width", 0);
		dadosDaTurma.add(periodoDM);
		//============================================================================
		
		//INSERE A LISTA DE CAMPOS DA TABELA
		cabecalho.put("dadosDoAluno", dadosDoAluno);		
		//INSERE A LISTA DE GRUPOS DA TABELA
		cabecalho.put("dadosDosGrupos", dadosDosGrupos);
		//INSERE DADOS DA TURMA
		cabecalho.put("dadosDaTurma", dadosDaTurma);	
		
		return cabecalho;
		
	}
	
	/**
	 * Verifica se o grupo especificado deve ser lançado como somente leitura
	 * @param 	onLine: true se o grupo de frequência é lançado online
	 * @param 	ehOrientador: true se o docente é orientador da turma solicitada
	 * @param 	estaNoPeriodoDeLancamento: true se a data atual está no período de lançamento de frequência
	 * @param 	visEvento: true se há evento válido para o lançamento de frequência do grupo
	 * @param 	papel: papel do usuário
	 * @param 	ehTurmaDocente: true se a turma é do docente
	 * @return 	se o grupo deve ser considerado reandOnly de acordo com o papel do usuário
	 */	
	public boolean verificarSeGrupoEhReadOnly(boolean onLine, boolean ehOrientador, boolean estaNoPeriodoDeLancamento, boolean visEvento, PapelUsuario papel, boolean ehTurmaDocente){
		//OBTEM AS OPCOES ONLNIE
		Boolean dolAlteraFrequencia = false;
		Boolean colAlteraFrequencia = false; 
		Boolean dolOrientLancaNotafalta = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Every row of the online options is read and each one overwrites the flags, so the last
		// row wins. An empty list leaves all three flags false. Only the exact value "S" counts as
		// true.
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolAlteraFrequencia = opcoes.getDol_altera_frequencia().equals("S");
			colAlteraFrequencia = opcoes.getCol_altera_frequencia().equals("S");
			dolOrientLancaNotafalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
		}
		
		// The role check runs first. A docente depends only on dol_altera_frequencia. A
		// coordenador uses the docente flag when the turma is their own and the coordenador flag
		// otherwise. Any other role skips this block and goes straight to the shared checks.
		if(papel.equals(PapelUsuario.DOCENTE)){
			if(!dolAlteraFrequencia){
				return true;
			}
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			if(ehTurmaDocente){
				if(dolAlteraFrequencia==null || !dolAlteraFrequencia){
					return true;
				}
			}else{
				if(colAlteraFrequencia==null || !colAlteraFrequencia){
					return true;
				}
			}
		}
		
		//VERIFICA SE O LANÇAMENTO DE FALTAS ESTÁ DISPONÍVEL
		if(!estaNoPeriodoDeLancamento){
			return true;
		}
		
		//VERIFICA SE O GRUPO DE FREQUENCIA NÃO EH EM ONLINE
		if(!onLine){
			return true;
		}
		
		//VERIFICA SE HÁ EVENTOS VÁLIDOS PARA O LANÇAMENTO DE FREQUENCIAS
		if(!visEvento){
			return true;
		}
		
		//VERIFICA SE O DOCENTE É ORIENTADOR DA TURMA
		if(ehOrientador && !dolOrientLancaNotafalta){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Recupera as opcoes online
	 */
	private OpcoesOnline obterOpcoesOnline(){
		// Fails with a LyceumException when no online options are registered instead of returning
		// null.
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();

		if(opcoesOnline == null){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.ha.opcoes.cadastradas"));
		}
		return opcoesOnline;
	}
	
	/**
	 * Recupera as opcoes
	 */
	private Opcoes obterOpcoes(){
		// Both filters are passed as null; a null result is turned into a LyceumException.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		if(opcoes == null){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.ha.opcoes.cadastradas"));
		}
		return opcoes;
	}
	
	/**
	 * Verifica nas opções online se exige o subperíodo da frequência
	 * @return boolean 
	 */
	private boolean verificarSeExigeSubperiodoSelecionado(PapelUsuario papel){	
		Boolean dolExigeSubperFalta = false;
		Boolean colExigeSubperFalta = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExigeSubperFalta = opcoes.getDol_exige_subper_falta().equals("S");
			colExigeSubperFalta = opcoes.getCol_exige_subper_falta().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolExigeSubperFalta;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colExigeSubperFalta;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
	}
	
	
	/**
	 * Verifica nas opções se exibe a coluna de Aulas Dadas
	 * @return boolean 
	 */
	private boolean verificarSeExibeAulasDadas(){
		return obterOpcoes().getExibirAulasDadas();
	}
	

	
	/**
	 * Verifica nas opções online se deve exibir o "Curso"
	 * @return boolean 
	 */
	private boolean verificarSeExibeCurso(){
		
		Boolean dolExibeCurso = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");
		}
		
		return dolExibeCurso;
	}
	
	/**
	 * Verifica nas opções online se tal papel lança faltas compensadas
	 * @return boolean 
	 */
	private boolean verificarSeLancaFaltasCompensadas(PapelUsuario papel){
		
		Boolean dolInsereFaltasComp = false;
		Boolean colInsereFaltasComp = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolInsereFaltasComp = opcoes.getDol_insere_faltas_comp().equals("S");
			colInsereFaltasComp = opcoes.getCol_insere_faltas_comp().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolInsereFaltasComp;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colInsereFaltasComp;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
	}
	
	/**
	 * Verifica nas opções online se tal papel está permitido para lançar faltas por grupo
	 * @param papel papel do usuário
	 * @return boolean
	 */
	private boolean verificarSePodeLancarFaltasPorGrupo(PapelUsuario papel){

		Boolean dolLancaFaltaParciais = false;
		Boolean colLancaFaltaParciais = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolLancaFaltaParciais = opcoes.getDol_lanca_falta_parciais().equals("S");
			colLancaFaltaParciais = opcoes.getCol_lanca_falta_parciais().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolLancaFaltaParciais;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colLancaFaltaParciais;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
		
	}
	
	
	/**
	 * Verifica nas opções online se deve ser exibida a data de Aceite do Contrato de Faltas
	 * @return boolean
	 */
	private boolean verificarSeExibeDataDeAceiteDoContrato(){
		//obtem as opcoes online
		Boolean dolExibeAceiteFaltas = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}

		return dolExibeAceiteFaltas;
	}
	/**
	 * Verifica se deve exibir curso na tabela de frequencia no login de docente
	 * @return boolean 
	 */
	private boolean verificaSeExibeCurso(){
		Boolean dolExibeCurso = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");
		}
		
		return dolExibeCurso;
	}
	
	/**
	 * Realiza uma busca na database e retorna uma lista de DTOs do tipo <code>ListaDeFrequenciaTD</code>.
	 * @param 	codDocente	código do docente
	 * @param 	disciplina codigo da disciplina
	 * @param 	turma codigo da turma
	 * @param 	ano ano
	 * @param 	periodo semestre
	 * @param 	filtroMes mes para filtro
	 * @param 	filtroAno ano para filtro
	 * @return	List<ListaDeFrequenciaTD> listas de frequência obtidas do docente
	 */
	@Override
	public List<ListaDeFrequenciaTD> listarListasDeFrequenciaDoDocente(Long codDocente, String disciplina, String turma, Short ano, Byte periodo, Byte filtroMes, Short filtroAno){
		
		// Only codDocente is required; every other argument is an optional filter.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		
		List<DataMap> listasMap = new ArrayList<DataMap>();
		List<ListaDeFrequenciaTD> listaDTO = new ArrayList<ListaDeFrequenciaTD>();
		
		// A null or empty month or year means that filter is left out of both queries.
		boolean restringePorMes = !Validacoes.ehNullOuVazio(filtroMes);
		boolean restringePorAno = !Validacoes.ehNullOuVazio(filtroAno);
		
		//VERIFICA SE DEVE RESTRINGIR AS LISTAS A UMA DETERMINADA TURMA
		boolean restringePorTurma = !Validacoes.ehNullOuVazio(disciplina) 
				&& !Validacoes.ehNullOuVazio(turma) 
				&& !Validacoes.ehNullOuVazio(ano) 
				&& !Validacoes.ehNullOuVazio(periodo);		
		
		//REALIZA A BUSCA DAS LISTAS DE TURMAS NAS QUAIS O DOCENTE MINISTRA
		DataMap paramsTurmasDocente = new DataMap();
		// Turmas whose situation is "Desativada" are excluded from both queries.
		paramsTurmasDocente.put("situacaoTurma", "Desativada");
		paramsTurmasDocente.put("codDocente", codDocente);
		
		StringBuilder queryListasTurmasDocente = new StringBuilder();
		// The docente matches as either the titular or the substitute of the agenda. When the unit
		// is null, unidadeEnsino comes back as a single space.
		queryListasTurmasDocente.append(" SELECT "
				+ "   DISTINCT "
				+ "    lis.id.turma as turma,"
				+ "    lis.id.disciplina as disciplina,"
				+ "    lis.id.lista as lista,"
				+ "    lis.id.ano as ano,"
				+ "    lis.id.semestre as periodo,"
				+ "    lis.dtAula as dataAula,"
				+ "    lis.dtBaixa as dataBaixa,"
				+ "    age.agenda as aula,"
				+ "    age.horaInicio as horaInicio,"
				+ "    age.horaFim as horaFim,"
				+ "    dsc.nomeCompleto as nomeDisciplina,"
				+ "    tur.turno.codTurno as turno,"
				+ "    plv.idReduzida as periodoLetivo,"
				+ "    isnull(tur.unidadeResponsavel.unidadeEns, ' ') as unidadeEnsino "
				+ " FROM "
				+ "   ListaFrequencia as lis join "
				+ "   lis.agendas as age join "
				+ "   age.turma as tur join "
				+ "   tur.disciplina as dsc join "
				+ "   tur.periodoLetivo as plv "
				+ " WHERE "
				+ "   tur.situacaoTurma != :situacaoTurma AND "
				+ "   (age.docenteByNumFunc.numFunc = :codDocente "
				+ "   OR age.docenteByNumFuncSubst.numFunc = :codDocente) ");
		
		
		//SE RESTRINGIR POR TURMA/DISCIPLINA/ANO/PERIODO
		if(restringePorTurma){
			queryListasTurmasDocente.append("   AND lis.id.disciplina = :disciplina "
											+ "   AND lis.id.turma = :turma "
											+ "   AND lis.id.ano = :ano "
											+ "   AND lis.id.semestre = :periodo ");
			paramsTurmasDocente.put("disciplina", disciplina);
			paramsTurmasDocente.put("turma", turma);
			paramsTurmasDocente.put("ano", ano);
			paramsTurmasDocente.put("periodo", periodo);
		}
		
		//SE RESTRINGIR POR MES
		if(restringePorMes){
			queryListasTurmasDocente.append("   AND month(lis.dtAula) = :mes ");
			paramsTurmasDocente.put("mes", filtroMes);
		}
		
		//SE RESTRINGIR POR ANO
		if(restringePorAno){
			queryListasTurmasDocente.append("   AND year(lis.dtAula) = :anoAula ");
			paramsTurmasDocente.put("anoAula", filtroAno);
		}
		
		//REALIZA A PRIMEIRA CONSULTA NA DATABASE UTILIZANDO DE STRINGS EM JPQL
		List<DataMap> listasTurmasDocente = repositorio.buscarJPQLMap(queryListasTurmasDocente.toString(), paramsTurmasDocente);
		
		// A null result is treated as a query error; an empty list is a valid result with no
		// lists.
		if(listasTurmasDocente == null){
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		//REALIZA A BUSCA DAS LISTAS DAS TURMAS ASSOCIADAS NAS QUAIS O DOCENTE É ORIENTADOR
		DataMap paramsTurmasOrientadas = new DataMap();
		paramsTurmasOrientadas.put("situacaoTurma", "Desativada");
		paramsTurmasOrientadas.put("codDocente", codDocente);
		
		StringBuilder queryListasTurmasOrientadas = new StringBuilder();
		// This is a theta join: TurmaAssociada is tied to the turma by turma code, curso, turno
		// and curriculo, and the docente must be one of its orientadores. The select aliases must
		// stay identical to the first query for the union below.
		queryListasTurmasOrientadas.append(" SELECT "
				+ "   DISTINCT "
				+ "    lis.id.turma as turma,"
				+ "    lis.id.disciplina as disciplina,"
				+ "    lis.id.lista as lista,"
				+ "    lis.id.ano as ano,"
				+ "    lis.id.semestre as periodo,"
				+ "    lis.dtAula as dataAula,"
				+ "    lis.dtBaixa as dataBaixa,"
				+ "    age.agenda as aula,"
				+ "    age.horaInicio as horaInicio,"
				+ "    age.horaFim as horaFim,"
				+ "    dsc.nomeCompleto as nomeDisciplina,"
				+ "    tur.turno.codTurno as turno,"
				+ "    plv.idReduzida as periodoLetivo,"
				+ "    isnull(tur.unidadeResponsavel.unidadeEns, ' ') as unidadeEnsino "
				+ " FROM "
				+ "   ListaFrequencia as lis join "
				+ "   lis.agendas as age join "
				+ "   age.turma as tur join "
				+ "   tur.disciplina as dsc join "
				+ "   tur.periodoLetivo as plv, "
				+ "   TurmaAssociada tas join "
				+ "   tas.turmaOrientadors as tor join "
				+ "   tas.curriculo as crr "
				+ " WHERE "
				+ "   tur.id.turma = tas.turmaAssociada AND "
				+ "   tur.curso = crr.curso.curso AND "
				+ "   tur.turno.codTurno = crr.turno.codTurno AND "
				+ "   tur.curriculo = tas.curriculo.id.curriculo AND "
				+ "   tur.situacaoTurma != :situacaoTurma AND "
				+ "   tor.docente.numFunc = :codDocente ");
		
		//SE RESTRINGIR POR TURMA/DISCIPLINA/ANO/PERIODO
		if(restringePorTurma){
			queryListasTurmasOrientadas.append("   AND lis.id.disciplina = :disciplina "
											+ "   AND lis.id.turma = :turma "
											+ "   AND lis.id.ano = :ano "
											+ "   AND lis.id.semestre = :periodo ");
			paramsTurmasOrientadas.put("disciplina", disciplina);
			paramsTurmasOrientadas.put("turma", turma);
			paramsTurmasOrientadas.put("ano", ano);
			paramsTurmasOrientadas.put("periodo", periodo);
		}
		
		//SE RESTRINGIR POR MES
		if(restringePorMes){
			queryListasTurmasOrientadas.append("   AND month(lis.dtAula) = :mes ");
			paramsTurmasOrientadas.put("mes", filtroMes);
		}
		
		//SE RESTRINGIR POR ANO
		if(restringePorAno){
			queryListasTurmasOrientadas.append("   AND year(lis.dtAula) = :anoAula ");
			paramsTurmasOrientadas.put("anoAula", filtroAno);
		}
		
		List<DataMap> listasTurmasOrientadas = repositorio.buscarJPQLMap(queryListasTurmasOrientadas.toString(), paramsTurmasOrientadas);
		
		// Same rule as the first query: only null is an error.
		if(listasTurmasOrientadas == null){
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}		
		
		//DEFINE O CRITÉRIO DE ORDENAÇÃO DA UNION
		SortCriteria criterios = new SortCriteria();
		criterios.add("dataAula", "ASC");
		criterios.add("horaInicio", "ASC");
		criterios.add("disciplina", "ASC");	
		
		//REALIZA A UNION DOS DOIS RESULTSETS OBTIDOS
		listasMap = Formatador.SQLUnionWithOrderBy(listasTurmasDocente, listasTurmasOrientadas, criterios);
		
		//CONVERTE A LISTA DE DADOS OBTIDOS DA CONSULTA ANTERIOR PARA UMA LISTA DE DTOS
		for(DataMap dm: listasMap){
			ListaDeFrequenciaTD dto = new ListaDeFrequenciaTD();
			listaDTO.add(ConversorMapEntidade.mapParaEntidade(dm, dto));
		}
		
		return listaDTO;
	}
	
	
}
