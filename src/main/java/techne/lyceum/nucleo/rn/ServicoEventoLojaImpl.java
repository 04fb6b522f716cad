/*
 * Lists event courses and creates a new event as a full set of academic records. The two listing
 * methods build SQL over LY_CURSO rows whose EVENTO flag is 'S'. They add a filter clause and its
 * named parameter only for each argument that is not empty, then hand both to the repository.
 * incluirEventoLoja takes one DataMap through a fixed chain of private builders: an optional new
 * service, then the course, discipline, curriculum, series, grade, teacher link and class, each
 * saved through CurriculoON. After each step the new key is written back into the map for the next
 * builder to read, so the chain order must be kept.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.servicos.CurriculoON;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_turma;

@Service("servicoEventoLoja")
public class ServicoEventoLojaImpl implements ServicoEventoLoja{

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private CurriculoON curriculoON;
	
	
	 

	/**
	 * Returns the code and name of each event course, aliased EVENTO and DESCRICAO. evento must
	 * match the code exactly, while descricao is wrapped for a substring LIKE, so "feira" becomes
	 * "%feira%". When both arguments are empty, every event course is returned.
	 */
	public List<DataMap> listarEventos(String evento, String descricao) 
	{
		DataMap param = new DataMap();
		String sql = "SELECT CURSO AS EVENTO, NOME AS DESCRICAO FROM LY_CURSO WHERE EVENTO = 'S' ";
		
		if(!Validacoes.ehNullOuVazio(evento)) {
			sql += " AND CURSO = :evento ";
			param.put("evento", evento);
		}
		
		if(!Validacoes.ehNullOuVazio(descricao)) {
			sql += " AND NOME LIKE :descricao ";
			param.put("descricao", "%"+descricao+"%");
		}
		
		return repositorio.buscarSqlMap(sql, param);
	}
	 
	
	/**
	 * Every join except the service table and the syllabus is an inner join, so an event missing a
	 * grade, class, curriculum, series, qualified teacher, unit or room row is left out. One
	 * course can yield several rows, one for each combination of matching rows. queryAttributes is
	 * passed to the repository unchanged.
	 */
	public List<DataMap> listarEventoLoja(String descricao, Date dtInicio, Date dtFim, Short ano, Byte periodo, QueryAttributes queryAttributes) 
	{
		DataMap param = new DataMap();
		
        String sql = "SELECT C.CURSO AS EVENTO, C.NOME AS NOME_EVENTO, C.DEPTO AS DEPARTAMENTO, "
				+ " T.ANO, T.SEMESTRE AS PERIODO, T.FACULDADE AS UNIDADE_FIS, T.DEPENDENCIA, HD.NUM_FUNC AS DOCENTE, T.TURNO, "
				+ " T.AULAS_PREVISTAS, T.NUM_ALUNOS,T.DT_INICIO,T.DT_FIM,T.UNIDADE_RESPONSAVEL AS UNIDADE_RES, "
				+ " D.SERVICO, C.VAGAS AS NUM_VAGAS, "
				+ " DO.NOME_COMPL AS NOME_DOCENTE, UF.NOME_COMP AS NOME_UNIDADE_FIS, "
				+ " TS.DESCRICAO AS NOME_SERVICO, UE.NOME_COMP AS NOME_UNIDADE_ENS, "  
				+ " DE.DESCRICAO AS NOME_DEPENDENCIA, (SELECT TUR.DESCRICAO FROM LY_TURNO TUR WHERE TUR.TURNO = T.TURNO) AS NOME_TURNO, "
				+ " C.FL_FIELD_01, C.FL_FIELD_02, C.FL_FIELD_03, C.FL_FIELD_04, C.FL_FIELD_05, "   
			    + " C.FL_FIELD_06, C.FL_FIELD_07, C.FL_FIELD_08, C.FL_FIELD_09, C.FL_FIELD_10 "  
			  	+ " FROM LY_CURSO C "
				+ " INNER JOIN LY_GRADE G ON G.CURSO = C.CURSO "
				+ " INNER JOIN LY_TURMA T ON T.CURSO = C.CURSO "
				+ " INNER JOIN LY_CURRICULO CC ON CC.CURSO = C.CURSO "
				+ " INNER JOIN LY_SERIE S ON S.CURSO = C.CURSO "
				+ " INNER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = T.DISCIPLINA "
				+ " INNER JOIN LY_HABILIT_DISCIPLINA HD ON D.DISCIPLINA = HD.DISCIPLINA "
				+ " INNER JOIN LY_DOCENTE DO ON DO.NUM_FUNC = HD.NUM_FUNC "
				+ " INNER JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = T.FACULDADE "
				+ " INNER JOIN LY_UNIDADE_ENSINO UE ON UE.UNIDADE_ENS = T.UNIDADE_RESPONSAVEL "
				+ " INNER JOIN LY_DEPENDENCIA DE ON DE.DEPENDENCIA = T.DEPENDENCIA AND DE.FACULDADE = T.FACULDADE "
				+ " LEFT JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = D.SERVICO "
				+ " LEFT JOIN LY_EMENTA_DISCIP E ON E.DISCIPLINA =  D.DISCIPLINA "

				+ " WHERE c.EVENTO = 'S' ";
		
       
		
		if(!Validacoes.ehNullOuVazio(descricao)) {
			sql  += " and c.NOME like :descricao ";
			param.put("descricao", "%"+descricao+"%");
		}
		
		// The two date filters bound the class itself: DT_INICIO on or after dtInicio and DT_FIM
		// on or before dtFim. When both are given, only classes lying wholly inside the range
		// match.
		if(!Validacoes.ehNullOuVazio(dtInicio)) {
			sql  += " and T.DT_INICIO >= :dtInicio ";
			param.put("dtInicio", dtInicio);
		}
		
		if(!Validacoes.ehNullOuVazio(dtFim)) {
			sql += " and T.DT_FIM <= :dtFim ";
			param.put("dtFim", dtFim);
		}
		if(!Validacoes.ehNullOuVazio(ano)) {
			sql += " and T.ANO  = :ano ";
			param.put("ano", ano);
		}
		if(!Validacoes.ehNullOuVazio(periodo)) {
			sql += " and T.SEMESTRE = :periodo ";
			param.put("periodo", periodo);
		}
		
		
		return repositorio.buscarSqlMap(sql, param, queryAttributes);
		
	}
 
	
	
	/**
	 * SERVICO and NOVO_SERVICO must not both be filled. LyceumException is thrown without a throws
	 * clause, so it is unchecked, and any step that throws rolls back the rows written by the
	 * earlier steps in this transaction.
	 */
	@Transactional
	public void incluirEventoLoja(DataMap dados) 
	{

		if(!Validacoes.ehNullOuVazio(dados.getString("SERVICO")) && !Validacoes.ehNullOuVazio(dados.getString("NOVO_SERVICO"))) {
			throw new LyceumException("Informe apenas um Serviço.");
		}
		// A new service row is built from NOVO_SERVICO, DESC_SERVICO and VALOR, with VALOR taken
		// as zero when it is absent. Its code is then copied into SERVICO, so the discipline,
		// curriculum and series use it exactly like a chosen existing service.
		if(!Validacoes.ehNullOuVazio(dados.getString("NOVO_SERVICO"))) {
			Ly_tabela_servicos servico = new Ly_tabela_servicos() ;
			servico.setServico(dados.getString("NOVO_SERVICO"));
			servico.setDescricao(dados.getString("DESC_SERVICO"));
			servico.setCusto_unitario(dados.get("VALOR") == null ? BigDecimal.ZERO : dados.getBigDecimal("VALOR"));
			curriculoON.incluirTabelaServico(servico);
			dados.put("SERVICO", servico.getServico());
		}		
		
		// The order matters: the later builders read CURSO, DISCIPLINA, CURRICULO and SERIE from
		// the map, and each of these is set only by the put just before the next call.
		Ly_curso curso = incluirCurso(dados);
		dados.put("CURSO", curso.getCurso());
		Ly_disciplina disciplina = incluirDisciplina(dados);
		dados.put("DISCIPLINA", disciplina.getDisciplina());
		Ly_curriculo curriculo = incluirCurriculo(dados);
		dados.put("CURRICULO", curriculo.getCurriculo());
		Ly_serie serie = incluirSerie(dados);
		dados.put("SERIE", serie.getSerie());
		incluirGrade(dados);
		incluirHabilitDisciplina(dados);
		incluirTurma(dados);
		
	}
	
	//Evento
	@Transactional
	private Ly_curso incluirCurso(DataMap dados) 
	{
		// The course key is "Evento-" plus EVENTO, so EVENTO "ABC" gives "Evento-ABC". The
		// discipline and class keys use the same prefix. Title, habilitation, decree and flags are
		// fixed defaults shared by every event.
		Ly_curso novo = new Ly_curso();
	
		novo.setCurso("Evento-"+dados.getString("EVENTO"));
		novo.setNum_func(dados.getLong("DOCENTE"));
		novo.setFaculdade(dados.getString("UNIDADE_RES"));
		novo.setMnemonico("EV");
		novo.setNome(dados.getString("NOME_EVENTO"));
		novo.setHabilitacao("Especialização");
		novo.setTitulo("ESPECIALISTA");
		novo.setDecreto("111");
		novo.setAtivo("S");
		novo.setFormatura("N");
		novo.setCobran_disc("S");
		novo.setVagas(dados.getLong("NUM_VAGAS"));
		novo.setValor_cred_assoc_disc("N");
		novo.setDepto(dados.getString("DEPARTAMENTO"));
		novo.setUsa_serie_ideal("N");
		novo.setTem_reclassificacao("N");
		
		novo.setFl_field_01(dados.getString("FL_FIELD_01"));
		novo.setFl_field_02(dados.getString("FL_FIELD_02"));
		novo.setFl_field_03(dados.getString("FL_FIELD_03"));
		novo.setFl_field_04(dados.getString("FL_FIELD_04"));
		novo.setFl_field_05(dados.getString("FL_FIELD_05"));
		novo.setFl_field_06(dados.getString("FL_FIELD_06"));
		novo.setFl_field_07(dados.getString("FL_FIELD_07"));
		novo.setFl_field_08(dados.getString("FL_FIELD_08"));
		novo.setFl_field_09(dados.getString("FL_FIELD_09"));
		novo.setFl_field_10(dados.getString("FL_FIELD_10"));
		
		// This flag is what both listing methods filter on with EVENTO = 'S', so without it the
		// new course would not show up as an event.
		novo.setEvento("S");

		curriculoON.inserirCursoDAO(novo);
		return novo;
	}

	@Transactional
	private Ly_disciplina incluirDisciplina(DataMap dados) 
	{
		Ly_disciplina novo = new Ly_disciplina();
		
		novo.setDisciplina("Evento-"+dados.getString("EVENTO"));
		// The space check runs only after the course row has been inserted. When it fails, the
		// rollback of the enclosing transaction removes that course row.
		if(dados.getString("EVENTO").contains(" ")) {
			throw new LyceumException(MensagemLyceum.get("ServicoEventoLoja.validarOperacao.evento.nao.pode.ter.espaço"));
		}
		novo.setFaculdade(dados.getString("UNIDADE_RES"));
		novo.setDepto(dados.getString("DEPARTAMENTO")); 
		novo.setNome(dados.getString("EVENTO"));
		novo.setNome_compl(dados.getString("EVENTO"));
		// The discipline carries one credit and zero weekly or total hours, and it tracks no
		// grades and no attendance.
		novo.setCreditos(BigDecimal.ONE);
		novo.setTem_nota("N");
		novo.setTem_freq("N");
		novo.setVerifica_horario("N");
		novo.setAtiva("S");
		novo.setEstagio("N");
		novo.setPrazo_revisao(Short.valueOf("0"));
		novo.setTrunca_media("N");
		novo.setPerc_presmin(BigDecimal.ZERO);
		novo.setPrioriza_freq("N");
		novo.setFalta_diaria("N");
		novo.setServico(dados.getString("SERVICO"));
		novo.setAulas_sem_aula(BigDecimal.ZERO);
		novo.setAulas_sem_lab(BigDecimal.ZERO);
		novo.setAulas_sem_ativ(BigDecimal.ZERO);
		novo.setAulas_semanais(BigDecimal.ZERO);
		novo.setHoras_aula(BigDecimal.ZERO);
		novo.setHoras_lab(BigDecimal.ZERO);
		novo.setHoras_estagio(BigDecimal.ZERO);
		novo.setHoras_ativ(BigDecimal.ZERO);
		novo.setPrazo_divulgacao(Short.valueOf("0"));
		novo.setPermite_manter_horario("N");

		curriculoON.inserirDisciplinaDAO(novo);
		return novo;
	}
	
	
	@Transactional
	private Ly_curriculo incluirCurriculo(DataMap dados)
	{
		Ly_curriculo novo = new Ly_curriculo();
		
		novo.setCurso(dados.getString("CURSO"));
		novo.setTurno(dados.getString("TURNO"));
		// The curriculum code joins the text of ANO and PERIODO, so ANO 24 and PERIODO 2 give
		// "242". The same two values are also stored as numbers for the starting year and period.
		novo.setCurriculo(dados.getString("ANO")+dados.getString("PERIODO"));
		novo.setAno_ini(dados.getShort("ANO"));
		novo.setSem_ini(dados.getByte("PERIODO"));
		novo.setDt_homolog(new Date());//CURRENT_DATE
		novo.setRegime("Anual");
		novo.setAulas_previstas(dados.getBigDecimal("AULAS_PREVISTAS"));
		novo.setCreditos(BigDecimal.ZERO);
		novo.setPrazo_ideal(Short.valueOf("0"));
		novo.setPrazo_max(Short.valueOf("0"));
		novo.setCredmin_matr(BigDecimal.ZERO);
		novo.setTranc_max(Short.valueOf("0"));
		novo.setTranc_cons_max(Short.valueOf("0"));
		novo.setTranc_max_discip(Short.valueOf("0"));
		novo.setCanc_max_discip(Short.valueOf("0"));
		novo.setAtlz_max_discip(Short.valueOf("0"));
		novo.setRatear_mens("N");
		novo.setPermite_cancelamento("S");
		novo.setExcecao_trancamento("N");
		novo.setCredmax_matr(BigDecimal.ZERO);
		novo.setMatr_obrig_todas_discip_serie("N");
		novo.setCredmin_foragrade(BigDecimal.ZERO);
		novo.setCredmax_foragrade(BigDecimal.ZERO);
		novo.setTranca_primeiro_periodo("N");
		novo.setRatear_desc("N");
		novo.setServico(dados.getString("SERVICO"));
		novo.setTranc_interv_data("N");
		novo.setTese_dissertacao("N");
		novo.setPesquisa("N");
		novo.setVer_cred_integralizacao("S");
		novo.setVer_ch_integralizacao("N");
		
		curriculoON.inserirCurriculo(novo);

		return novo;
	}
	
	
	@Transactional
	private Ly_serie incluirSerie(DataMap dados)
	{	
		Ly_serie novo = new Ly_serie();
	
		novo.setCurso(dados.getString("CURSO"));
		novo.setTurno(dados.getString("TURNO"));
		novo.setCurriculo(dados.getString("CURRICULO"));
		// The series is always 1, which matches serie_ideal 1 on the grade row, so the event's
		// single discipline sits in its only series. SERVICO is used for both service columns.
		novo.setSerie(Short.valueOf("1"));
		novo.setDescricao(dados.getString("EVENTO"));
		novo.setServico(dados.getString("SERVICO"));
		novo.setServico_cred(dados.getString("SERVICO"));
		novo.setConsolidada("N");
		
		curriculoON.incluirSerie(novo);
		return novo;
	}
	
	@Transactional
	private Ly_grade incluirGrade(DataMap dados)
	{
		Ly_grade novo = new Ly_grade();
		
		novo.setCurso(dados.getString("CURSO"));
		novo.setTurno(dados.getString("TURNO"));
		novo.setCurriculo(dados.getString("CURRICULO"));
		novo.setDisciplina(dados.getString("DISCIPLINA"));
		// The grade row ties the event curriculum to its one discipline as obligatory, with at
		// most one approved enrolment.
		novo.setSerie_ideal(Short.valueOf("1"));
		novo.setObrigatoria("S");
		novo.setMax_matr_aprov(Short.valueOf("1"));
		novo.setTese_dissertacao("N");
		novo.setPermite_glp("N");
		novo.setEspecial("N");
		
		curriculoON.incluirGrade(novo);
		return novo;
	}
	
	@Transactional
	private Ly_habilit_disciplina incluirHabilitDisciplina(DataMap dados)
	{
		Ly_habilit_disciplina novo = new Ly_habilit_disciplina();

		// This row qualifies DOCENTE for the discipline. The inner joins in listarEventoLoja to
		// LY_HABILIT_DISCIPLINA and LY_DOCENTE depend on it.
		novo.setDisciplina(dados.getString("DISCIPLINA"));
		novo.setNum_func(dados.getLong("DOCENTE"));
		
		curriculoON.inserirHabilitDisciplina(novo);
		return novo;
	}
	
	
	@Transactional
	private Ly_turma incluirTurma(DataMap dados)
	{
		Ly_turma novo = new Ly_turma();
		
		novo.setDisciplina(dados.getString("DISCIPLINA"));
		novo.setTurma("Evento-"+dados.getString("EVENTO"));
		novo.setAno(dados.getShort("ANO"));
		novo.setSemestre(dados.getByte("PERIODO"));
		// The class takes FACULDADE from UNIDADE_FIS, while the course and discipline take it from
		// UNIDADE_RES. The class also stores UNIDADE_RES as its responsible unit. The room listing
		// joins on both DEPENDENCIA and this FACULDADE.
		novo.setFaculdade(dados.getString("UNIDADE_FIS"));
		novo.setDependencia(dados.getString("DEPENDENCIA"));
		novo.setNum_func(dados.getLong("DOCENTE"));
		novo.setTurno(dados.getString("TURNO"));
		novo.setCurso(dados.getString("CURSO"));
		novo.setCurriculo(dados.getString("CURRICULO"));
		novo.setSerie(dados.getShort("SERIE"));
		novo.setAulas_previstas(dados.getBigDecimal("AULAS_PREVISTAS"));
		novo.setMin_aulas(dados.getBigDecimal("AULAS_PREVISTAS"));
		// The class capacity comes from NUM_VAGAS, the same value stored as the course's
		// vacancies, and the minimum number of lessons equals AULAS_PREVISTAS.
		novo.setNum_alunos(dados.getLong("NUM_VAGAS"));
		novo.setDt_ultalt(new Date());
		novo.setDt_inicio(dados.getDate("DT_INICIO"));
		novo.setDt_fim(dados.getDate("DT_FIM"));
		novo.setSit_turma("Aberta");
		novo.setUnidade_responsavel(dados.getString("UNIDADE_RES"));
		novo.setEspecial("N");
		novo.setUtiliza_indice("N");
		novo.setTem_horario("S");
		novo.setNivel_presenca("Presencial");
		novo.setExibe_somente_lista_sel("N");
		novo.setLancamento_historico("N");
		novo.setEm_elaboracao("N");
		novo.setPermite_choque_horario("S");
			
		
		curriculoON.incluirTurma(novo);
		return novo;
	}


}
