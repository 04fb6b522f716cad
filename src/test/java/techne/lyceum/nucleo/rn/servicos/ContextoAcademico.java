package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOcorrenciaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoPreMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.rn.ServicoTipoIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoOcorrenciaDAO;
import techne.lyceum.nucleo.rn.ServicoAssociacaoTurmaMestreDAO;
import techne.lyceum.nucleo.rn.ServicoAssociacaoTurmaTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurnoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeEnsinoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisicaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;

/** Academic test data through the DAO beans: city, unit FAC, department DEP, period 2030/1, shift MAN, course ADM, a student. */
public abstract class ContextoAcademico extends ContextoLyceum {

	static final Date INICIO = new Date(1896652800000L), FIM = new Date(1911772800000L); // 2030-02-08 .. 2030-08-02
	static final String CIDADE = "3550308", ALUNO = "2030001";

	/** The city and the teaching unit (each stored once). */
	protected void unidadeEnsino(String codigo) throws Exception {
		if (this.<Repositorio>bean("repositorio").buscarPorId(CIDADE, Hd_municipio.class) == null) {
			Hd_municipio m = new Hd_municipio();
			m.setMunicipio(CIDADE);
			m.setNome("São Paulo");
			this.<ServicoMunicipioDAO>bean("ServicoMunicipioDAO").incluir(m);
		}
		Ly_unidade_ensino ue = new Ly_unidade_ensino();
		ue.setUnidade_ens(codigo);
		ue.setNome_comp("Faculdade " + codigo);
		ue.setEndereco("Rua A");
		ue.setEnd_num("1");
		ue.setMunicipio(CIDADE);
		ue.setCep("01000000");
		this.<ServicoUnidadeEnsinoDAO>bean("servicoUnidadeEnsinoDAO").incluir(ue);
	}

	/** A password reset code (stored, not used) of the person, asked two hours ago and expired an hour ago. */
	protected String codigoDeResetExpirado(Long pessoa) throws Exception {
		Ly_reset_senha reset = new Ly_reset_senha();
		reset.setPessoa(pessoa);
		reset.setCodigo("RESET-" + pessoa);
		reset.setData_pedido(new Date(System.currentTimeMillis() - 2 * 3600000L));
		reset.setData_expirado(new Date(System.currentTimeMillis() - 3600000L));
		this.<Repositorio>bean("repositorio").inserir(reset);
		return reset.getCodigo();
	}

	/** A person (stored) of the city. */
	protected Ly_pessoa pessoa(String nome) throws Exception {
		Ly_pessoa p = new Ly_pessoa();
		p.setNome_compl(nome);
		p.setEndereco("Rua B");
		p.setEnd_num("2");
		p.setEnd_municipio(CIDADE);
		p.setCep("01000000");
		p.setDivida_biblio("N");
		p.setAutoriza_envio_mail("N");
		return this.<ServicoPessoaDAO>bean("servicoPessoaDAO").incluir(p);
	}

	/** A subject (not stored) of department DEP of unit FAC, both stored when missing. */
	protected Ly_disciplina disciplina(String codigo, String ativa) throws Exception {
		if (this.<Repositorio>bean("repositorio").buscarPorId("FAC", Ly_unidade_ensino.class) == null) {
			unidadeEnsino("FAC");
			Ly_depto depto = new Ly_depto();
			depto.setFaculdade("FAC");
			depto.setDepto("DEP");
			this.<ServicoDeptoDAO>bean("servicoDeptoDAO").incluir(depto);
		}
		Ly_disciplina d = new Ly_disciplina();
		d.setDisciplina(codigo);
		d.setNome("Cálculo " + codigo);
		d.setFaculdade("FAC");
		d.setDepto("DEP");
		d.setCreditos(new BigDecimal(4));
		d.setHoras_aula(new BigDecimal(60));
		d.setTem_nota("S");
		d.setNota_max("10");
		d.setNota_max_media("10");
		d.setTem_freq("S");
		d.setVerifica_horario("N");
		d.setAtiva(ativa);
		d.setEstagio("N");
		d.setPrazo_revisao((short) 0);
		d.setTrunca_media("N");
		return d;
	}

	/** An internship subject (not stored): its classes need no teacher. */
	protected Ly_disciplina disciplinaDeEstagio(String codigo, String ativa) throws Exception {
		Ly_disciplina d = disciplina(codigo, ativa);
		d.setEstagio("S");
		d.setTipo_estagio("Obrigatório");
		return d;
	}

	/** Student 2030001 (stored) and class T1 of internship subject EST1 (stored). */
	protected void alunoETurma() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST1"));
	}

	/** Enrolment (stored) of student 2030001 in class T1 of EST1 of 2030/1 (after alunoETurma()), changed now. */
	protected Ly_matricula matriculaNaTurma() throws Exception {
		Ly_matricula m = new Ly_matricula();
		m.setAluno(ALUNO);
		m.setDisciplina("EST1");
		m.setTurma("T1");
		m.setAno((short) 2030);
		m.setSemestre((byte) 1);
		m.setSit_matricula("Matriculado");
		m.setCobranca_sep("N");
		m.setDt_ultalt(new Date());
		this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
		return m;
	}

	/** Pre-enrolment (stored) of student 2030001 in class T1 of the subject in 2030/1, placed, confirmed or not. */
	protected Ly_pre_matricula preMatricula(String disciplina, long chave, String confirmada) throws Exception {
		Ly_pre_matricula pm = new Ly_pre_matricula();
		pm.setAluno(ALUNO);
		pm.setDisciplina(disciplina);
		pm.setTurma("T1");
		pm.setAno((short) 2030);
		pm.setSemestre((byte) 1);
		pm.setChave(chave);
		pm.setCobranca_sep("N");
		pm.setConfirmada(confirmada);
		pm.setDispensada("N");
		pm.setAlocado("S");
		return this.<ServicoPreMatriculaDAO>bean("servicoPreMatriculaDAO").incluir(pm);
	}

	/** The portals' options (not stored): every flag off. */
	protected static Ly_opcoes_online opcoesOnline() {
		Ly_opcoes_online o = new Ly_opcoes_online();
		o.setChave(1L);
		o.setDol_email_faleconosco("secretaria@escola.edu.br");
		o.setDol_num_dias_faltas_diarias((short) 7);
		for (String flag : ("dol_insere_faltas_comp dol_divulga_data_notas dol_altera_formula dol_exige_subperiodo dol_cria_prova_oficial"
				+ " dol_exibe_curso dol_abona_falta dol_exibe_nome_disc_lista dol_bloq_dt_baixa vol_contrato_antes_inscricao"
				+ " dol_exibe_hor_aula aol_exibe_hor_aula dol_exige_subper_falta").split(" "))
			o.put(flag, "N");
		return o;
	}

	/** Student 2030001, class T1 of internship subject EST1 (two lessons without class), Monday's first lesson of shift MAN
	 *  at UF1 from inicio to fim, and teacher 7 Carlos Lima (all stored). */
	protected void turmaEDocente(Date inicio, Date fim) throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO)); // with shift MAN and physical unit UF1
		Ly_disciplina disciplina = disciplinaDeEstagio("EST1", "S");
		disciplina.setAulas_sem_aula(new BigDecimal(2));
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina);
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST1"));
		Ly_hor_oper ho = new Ly_hor_oper();
		ho.setTurno("MAN");
		ho.setFaculdade("UF1");
		ho.setDia_semana((byte) 2);
		ho.setAula((short) 1);
		ho.setHoraini_aula(inicio);
		ho.setHorafim_aula(fim);
		this.<ServicoHorOperDAO>bean("servicoHorOperDAO").incluir(ho);
		Ly_docente d = new Ly_docente();
		d.setNum_func(7L);
		d.setNome_compl("Carlos Lima");
		d.setEndereco("Rua C");
		d.setEnd_num("3");
		d.setMunicipio(CIDADE);
		d.setCep("01000000");
		d.setRg_tipo("RG");
		d.setRg_num("123");
		d.setRg_emissor("SSP");
		d.setFechar_turma_internet("N");
		this.<Repositorio>bean("repositorio").inserir(d); // as AgendaONTest: the teacher's own job is not the tests'
	}

	/** The student's history line (stored) of the subject in class T1 of 2030/1, in the situation given, at institution FAC
	 *  (with its type and the student's history there, stored through the repository: the history DAO asks a final grade of
	 *  a line in a final situation). */
	protected Ly_histmatricula historico(String aluno, String disciplina, String situacao) throws Exception {
		Repositorio repositorio = bean("repositorio");
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		tipo.setTipo_inst("Privada");
		repositorio.inserir(tipo);
		Ly_instituicao i = new Ly_instituicao();
		i.setOutra_faculdade("FAC");
		i.setNome_comp("Faculdade FAC");
		i.setLocal_vest("N");
		i.setTipo_inst("Privada");
		repositorio.inserir(i);
		Ly_hist_faculdade f = new Ly_hist_faculdade();
		f.setAluno(aluno);
		f.setOrdem((short) 1);
		f.setOutra_faculdade("FAC");
		repositorio.inserir(f);
		Ly_histmatricula h = new Ly_histmatricula();
		h.setAluno(aluno);
		h.setAno((short) 2030);
		h.setSemestre((byte) 1);
		h.setDisciplina(disciplina);
		h.setTurma("T1");
		h.setSituacao_hist(situacao);
		h.setOrdem((short) 1);
		h.setNivel_presenca("Presencial");
		repositorio.inserir(h);
		return h;
	}

	/** Options of 2030/1, unit FAC with department DEP, and teacher Maria Prado stored through DocenteON. */
	protected Ly_docente docente() throws Exception {
		periodoETurno();
		disciplina("X", "S"); // stores unit FAC and its department DEP
		Ly_opcoes o = new Ly_opcoes();
		o.setAno_letivo((short) 2030);
		o.setSem_letivo((byte) 1);
		o.setCodigo_resp("N");
		this.<ServicoOpcoesDAO>bean("ServicoOpcoesDAO").incluir(o);
		return docente("Maria Prado");
	}

	/** A teacher (no code nor person given: the job numbers both) of the city stored through DocenteON. */
	protected Ly_docente docente(String nome) throws Exception {
		Ly_docente d = new Ly_docente();
		d.setNome_compl(nome);
		d.setEndereco("Rua C");
		d.setEnd_num("3");
		d.setMunicipio(CIDADE);
		d.setCep("01000000");
		d.setRg_tipo("RG");
		d.setRg_num("123456");
		d.setRg_emissor("SSP");
		d.setFechar_turma_internet("N");
		return this.<DocenteON>bean("docenteON").incluirDocente(d);
	}

	/** Occurrence type ATRASO (stored), shown in the student portal, needing no approval. */
	protected void tipoDeOcorrencia() throws Exception {
		Ly_tipo_ocorrencia tipo = new Ly_tipo_ocorrencia();
		tipo.setTipo_ocorrencia("ATRASO");
		tipo.setDescricao("Atraso");
		tipo.setMostra_dol("N");
		tipo.setMostra_aol("S");
		tipo.setMostra_col("N");
		tipo.setExige_aprovacao("N");
		this.<ServicoTipoOcorrenciaDAO>bean("ServicoTipoOcorrenciaDAO").incluir(tipo);
	}

	/** An ATRASO occurrence of this year (stored) of the student, "Chegou atrasado: " and the student's code. */
	protected void ocorrencia(String aluno, short ordem, String exigeCiencia) throws Exception {
		Ly_ocorrencia o = new Ly_ocorrencia();
		o.setAluno(aluno);
		o.setData(new Date());
		o.setOrdem(ordem);
		o.setTipo("ATRASO");
		o.setDescricao("Chegou atrasado: " + aluno);
		o.setAno((short) Calendar.getInstance().get(Calendar.YEAR));
		o.setExige_ciencia(exigeCiencia);
		this.<ServicoOcorrenciaDAO>bean("servicoOcorrenciaDAO").incluir(o);
	}

	/** Period 2030/1 and shift MAN. */
	protected void periodoETurno() throws Exception {
		DadosTeste.incluirPeriodoLetivo(2030, 1, INICIO, FIM);
		Ly_turno turno = new Ly_turno();
		turno.setTurno("MAN");
		turno.setMnemonico("M");
		this.<ServicoTurnoDAO>bean("servicoTurnoDAO").incluir(turno);
	}

	/** Class T1 of 2030/1 (not stored) of the subject, unit FAC. */
	protected static Ly_turma turma(String disciplina) {
		Ly_turma t = new Ly_turma();
		t.setDisciplina(disciplina);
		t.setTurma("T1");
		t.setAno((short) 2030);
		t.setSemestre((byte) 1);
		t.setTurno("MAN");
		t.setSit_turma("Aberta");
		t.setUnidade_responsavel("FAC");
		t.setNivel_presenca("Presencial");
		t.setAulas_previstas(new BigDecimal(60));
		t.setMin_aulas(new BigDecimal(45));
		t.setDt_inicio(INICIO);
		t.setDt_fim(FIM);
		return t;
	}

	/** A student record of course ADM (not yet stored), with its person, course, curriculum and series stored. */
	protected Ly_aluno aluno(String codigo) throws Exception {
		periodoETurno();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina("ADM1", "S"));
		Ly_unidade_fisica uf = new Ly_unidade_fisica();
		uf.setUnidade_fis("UF1");
		uf.setNome_comp("Campus Centro");
		uf.setEndereco("Rua A");
		uf.setEnd_num("1");
		uf.setMunicipio(CIDADE);
		uf.setCep("01000000");
		this.<ServicoUnidadeFisicaDAO>bean("servicoUnidadeFisicaDAO").incluir(uf);
		Ly_curso curso = DadosTeste.curso("ADM", "Administração", "FAC");
		curso.setDepto("DEP");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(curso);
		Ly_opcoes o = new Ly_opcoes(); // the default options of the institution
		o.setAno_letivo((short) 2030);
		o.setSem_letivo((byte) 1);
		o.setCodigo_resp("N");
		this.<ServicoOpcoesDAO>bean("ServicoOpcoesDAO").incluir(o);
		this.<ServicoCurriculoDAO>bean("servicoCurriculoDAO").incluir(DadosTeste.curriculo("ADM", "MAN", 2030, INICIO, 8, 12));
		Ly_serie s = new Ly_serie();
		s.setCurso("ADM");
		s.setTurno("MAN");
		s.setCurriculo("C1");
		s.setSerie((short) 1);
		s.setDescricao("Primeiro período");
		this.<ServicoSerieDAO>bean("servicoSerieDAO").incluir(s);
		Ly_tipo_ingresso ti = new Ly_tipo_ingresso();
		ti.setTipo_ingresso("VEST");
		this.<ServicoTipoIngressoDAO>bean("servicoTipoIngressoDAO").incluir(ti);
		Ly_pessoa p = pessoa("Ana Souza");
		Ly_aluno a = new Ly_aluno();
		a.setAluno(codigo);
		a.setPessoa(p.getPessoa());
		a.setNome_compl("Ana Souza");
		a.setCurso("ADM");
		a.setTurno("MAN");
		a.setCurriculo("C1");
		a.setSerie((short) 1);
		a.setUnidade_fisica("UF1");
		a.setTipo_ingresso("VEST");
		a.setAno_ingresso((short) 2030);
		a.setSem_ingresso((byte) 1);
		a.setAnoconcl_2g((short) 2020);
		a.setSit_aluno("Ativo");
		return a;
	}

	/** Class T2 of course ADM (curriculum C1, unit UF1) associated, its timetable kept up to date, with master class T1 of 2030/1. */
	protected void associarT2AoMestreT1() throws Exception {
		Ly_associacao_turma_mestre mestre = new Ly_associacao_turma_mestre();
		mestre.setAno((short) 2030);
		mestre.setPeriodo((byte) 1);
		mestre.setCurso("ADM");
		mestre.setTurno("MAN");
		mestre.setCurriculo("C1");
		mestre.setUnidade_fis("UF1");
		mestre.setTurma_mestre("T1");
		mestre = this.<ServicoAssociacaoTurmaMestreDAO>bean("ServicoAssociacaoTurmaMestreDAO").incluir(mestre);
		Ly_associacao_turma_turma filha = new Ly_associacao_turma_turma();
		filha.setChave_mestre(mestre.getChave_mestre());
		filha.setCurso("ADM");
		filha.setTurno("MAN");
		filha.setCurriculo("C1");
		filha.setUnidade_fis("UF1");
		filha.setTurma_assoc("T2");
		filha.setAtualiza_hor("S");
		this.<ServicoAssociacaoTurmaTurmaDAO>bean("ServicoAssociacaoTurmaTurmaDAO").incluir(filha);
	}

	/** The subject (not stored) in the first term of curriculum C1 of ADM/MAN, compulsory, with the equivalents given. */
	protected static Ly_grade grade(String disciplina, String equivalentes) {
		Ly_grade g = new Ly_grade();
		g.setCurso("ADM");
		g.setTurno("MAN");
		g.setCurriculo("C1");
		g.setDisciplina(disciplina);
		g.setSerie_ideal((short) 1);
		g.setObrigatoria("S");
		g.setMax_matr_aprov((short) 1);
		g.setFormula_equiv(equivalentes);
		return g;
	}
}
