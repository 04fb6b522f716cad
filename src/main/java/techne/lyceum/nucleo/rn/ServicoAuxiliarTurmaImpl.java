/*
 * Manages assistant-to-class assignments (LY_AUXTURMA), the standard assistants of a grade
 * (LY_AUXTURMASERIE), their unit rows, their schedules and each assistant's linked bank-account
 * record (Ly_conta_dep_beneficio). Single-record methods validate input and work through
 * repositorio, either by composite key or by native SQL built with named parameters. The
 * DataMap-driven methods instead call the injected DAOs' incluir, alterar and remover. Whenever an
 * assignment is inserted, changed or removed this way, the account record of the same person is
 * kept in step. The two copy methods read rows of an origin class or grade with SQL and insert
 * copies keyed to the destination.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;
import techne.lyceum.nucleo.tabela.Ly_auxturma;
import techne.lyceum.nucleo.tabela.Ly_auxturmaId;
import techne.lyceum.nucleo.tabela.Ly_auxturma_unidade;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie_unid;
import techne.lyceum.nucleo.tabela.Ly_conta_dep_beneficio;
import techne.lyceum.nucleo.tabela.Ly_funcao;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoAuxiliarTurma")
public class ServicoAuxiliarTurmaImpl implements ServicoAuxiliarTurma {
	
	/**
	 * Set through setRepositorio; every method that looks up by key or runs SQL depends on it
	 * being injected first.
	 */
	private Repositorio repositorio;
	/**
	 * Field-injected DAOs; the DataMap-driven and copy methods use them for writes instead of
	 * repositorio.
	 */
	@Autowired
	private ServicoAuxturmaDAO 					 servicoAuxturmaDAO;
	@Autowired
	private ServicoAuxturmaUnidadeDAO 			 servicoAuxturmaUnidadeDAO;
	@Autowired
	private ServicoContaDepBeneficioDAO 		 servicoContaDepBeneficioDAO;
	@Autowired
	private ServicoAgendaAuxturmaDAO 			 servicoAgendaAuxTurmaDAO;
	@Autowired
	private ServicoAuxturmaserieDAO 			 servicoAuxturmaserieDAO;
	@Autowired
	private ServicoAuxturmaserieUnidDAO 		 servicoAuxturmaserieUnidDAO;	
	@Autowired
	private ServicoAuxiliarDAO 					 servicoAuxiliarDAO;
	
	@Autowired
	public void setRepositorio(final Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	@Transactional
	public void cadastrarAuxiliarTurma(final DataMap auxiliarTurmaMap) {
		// Fails at once when the map is null or empty, before any conversion or lookup happens.
		Validacoes.validarObjetoNuloOuVazio(auxiliarTurmaMap, "aonline.infoPessoais.auxiliarTurma.cadastro.dados.nao.informados");	
		final Ly_auxturma auxTurma = new Ly_auxturma();
		// The map's keys are copied onto the entity's fields, so the map must carry the composite
		// key fields as well as funcao, aluno and monitoria_paga.
		ConversorMapEntidade.mapParaEntidade(auxiliarTurmaMap, auxTurma);
		// Defaults the paid-monitoring flag to "N" before validation, because
		// validaAssistenteEnsino treats it as required and would otherwise reject an insert that
		// left it out.
		if(auxTurma.getMonitoria_paga() == null) {
			auxTurma.setMonitoria_paga("N");
		}		
		this.validaAssistenteEnsino(auxTurma);
		this.repositorio.inserir(auxTurma);
	}

	@Override
	@Transactional
	public void alterarAuxiliarTurma(final DataMap auxiliarTurmaMap) {
		Validacoes.validarObjetoNuloOuVazio(auxiliarTurmaMap, "aonline.infoPessoais.auxiliarTurma.alteracao.dados.nao.informados");
				
		final String codAuxiliar = auxiliarTurmaMap.getString("auxiliar");
		final String codTurma 	 = auxiliarTurmaMap.getString("turma");
		final String codDisciplina = auxiliarTurmaMap.getString("disciplina");
		final Short ano = auxiliarTurmaMap.getShort("ano");
		final Byte periodo = auxiliarTurmaMap.getByte("semestre");
		
		// Errors for all five key fields go into one exception, so a single throw from
		// lancarLyceumException reports every missing field together.
		final LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAuxiliar, "Código do Assistente de Ensino", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// Ly_auxturmaId takes its arguments in the order disciplina, turma, ano, semestre,
		// auxiliar, which differs from the order of the map reads above.
		final Ly_auxturma auxTurma = (Ly_auxturma) this.repositorio.buscarPorId(new Ly_auxturmaId(codDisciplina, codTurma, ano, periodo, codAuxiliar), Ly_auxturma.class);		
		Validacoes.validarObjetoNuloOuVazio(auxTurma, "validacoes.auxiliarTurma.nao.existe", new Object[]{codAuxiliar, codTurma});
		// The loaded entity is detached before the map overwrites its fields, so the edited values
		// are written only by the merge below, after validation has passed.
		this.repositorio.detatch(auxTurma);
		ConversorMapEntidade.mapParaEntidade(auxiliarTurmaMap, auxTurma);
		
		if(auxTurma.getMonitoria_paga() == null) {
			auxTurma.setMonitoria_paga("N");
		}		
		this.validaAssistenteEnsino(auxTurma);
		this.repositorio.merge(auxTurma);        
    	// Flushing here makes the update's SQL run inside this method, so database errors surface
    	// from this call and not at commit.
    	this.repositorio.flush();
	}

	@Override
	@Transactional
	public void removerAuxiliarTurma(final String codAuxiliar, final Short ano, final Byte periodo,
			final String codDisciplina, final String codTurma) {
		// Same five-field check as alterarAuxiliarTurma; a missing key field stops the method
		// before any lookup.
		final LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAuxiliar, "Código do Assistente de Ensino", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);		
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
				
		final Ly_auxturma auxTurma = (Ly_auxturma) this.repositorio.buscarPorId(new Ly_auxturmaId(codDisciplina, codTurma, ano, periodo, codAuxiliar), Ly_auxturma.class);		
		// Throws with the assistant and class codes when no row matches the key, so removal never
		// runs on a missing record.
		Validacoes.validarObjetoNuloOuVazio(auxTurma, "validacoes.auxiliarTurma.nao.existe", new Object[]{codAuxiliar, codTurma});
		this.repositorio.remover(auxTurma);
	}

	@Override
	public List<DataMap> listarAuxiliaresTurma(final Short ano, final Byte periodo,
			final String codDisciplina, final String codTurma, final Boolean desconsideraDocenteTurma,
			final String codAuxiliarTurma, final Long codPessoa, final String nomeCompletoPessoaLike,
			final Long codDocente, final String nomeDisciplinaLike, final QueryAttributes queryAttributes) {
		// Joins each assignment to its assistant, class and person; the teacher, subject and role
		// joins are LEFT so that assignments without those rows still appear. DISTINCT hides
		// duplicates that LY_DOCENTE can add when one person has several teacher rows.
		final StringBuilder consulta = new StringBuilder("SELECT DISTINCT at.AUXILIAR as auxiliar, at.DISCIPLINA as disciplina, at.TURMA as turma, ");
		consulta.append("at.ANO as ano, at.SEMESTRE as semestre, at.FUNCAO as funcao, at.ALUNO as aluno, at.MONITORIA_PAGA as monitoria_paga, ");
		consulta.append("p.PESSOA as pessoa, p.NOME_COMPL as nome_compl, p.NOME_ABREV as nome_abrev, p.CPF as cpf, p.E_MAIL as e_mail, ");
		consulta.append("d.NUM_FUNC as num_func, disc.NOME as nome_disciplina, t.DT_INICIO as dt_inicio_turma, t.DT_FIM as dt_fim_turma, ");
		consulta.append("func.DESCRICAO as descricao_funcao ");
		consulta.append("FROM LY_AUXTURMA at INNER JOIN LY_AUXILIAR a ON a.AUXILIAR = at.AUXILIAR ");
		consulta.append("INNER JOIN LY_TURMA t ON t.ANO = at.ANO AND t.SEMESTRE = at.SEMESTRE AND t.DISCIPLINA = at.DISCIPLINA AND t.TURMA = at.TURMA ");
		consulta.append("INNER JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ");		
		consulta.append("LEFT JOIN LY_DOCENTE d ON d.PESSOA = a.PESSOA ");
		consulta.append("LEFT JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = at.DISCIPLINA ");
		consulta.append("LEFT JOIN LY_FUNCAO func ON func.FUNCAO = at.FUNCAO ");
		final Map<String, Object> pars = new HashMap<String, Object>();
		List<DataMap> resultado;
		// With every filter null the query runs with no WHERE clause and no parameter map,
		// returning all assignments, paged or shaped only by queryAttributes when it is given.
		if(ano == null && periodo == null && codDisciplina == null && codTurma == null 
				&& desconsideraDocenteTurma == null && codAuxiliarTurma == null  
				&& codPessoa == null && nomeCompletoPessoaLike == null	&& codDocente == null 
				&& nomeDisciplinaLike == null) {
			if(queryAttributes == null) {
				resultado = this.repositorio.buscarSqlMap(consulta.toString());
			} else {
				resultado = this.repositorio.buscarSqlMap(consulta.toString(), null, queryAttributes);
			}
		} else {
			// The constant true predicate lets each filter below start with AND regardless of
			// which ones are set. A non-null desconsideraDocenteTurma of false still takes this
			// branch but adds no condition.
			consulta.append("WHERE 1 = 1 ");
			if(ano != null) {
				consulta.append("AND ");
				consulta.append("at.ANO = :ano ");
				pars.put("ano", ano);
			}
			if(periodo != null) {				
				consulta.append("AND ");
				consulta.append("at.SEMESTRE = :periodo ");
				pars.put("periodo", periodo);
			}
			if(codDisciplina != null) {				
				consulta.append("AND ");
				consulta.append("at.DISCIPLINA = :codDisciplina ");
				pars.put("codDisciplina", codDisciplina);
			}
			if(codTurma != null) {
				consulta.append("AND ");
				consulta.append("at.TURMA = :codTurma ");
				pars.put("codTurma", codTurma);
			}
			// Adds no parameter; the EXISTS subquery keeps only rows where the class's teacher
			// (t.NUM_FUNC) is a different person from the assistant, or has no person.
			if(desconsideraDocenteTurma != null && desconsideraDocenteTurma) {
				//Desconsidera os docentes da turma
				consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_DOCENTE d WHERE t.NUM_FUNC = d.NUM_FUNC AND (d.PESSOA is null OR d.PESSOA <> a.PESSOA)) ");				
			}
			// Example: with only codTurma set to "T1" and codAuxiliarTurma set to "A9", the SQL
			// ends with WHERE 1 = 1 AND at.TURMA = :codTurma AND at.AUXILIAR = :codAuxiliarTurma,
			// and pars holds exactly those two keys.
			if(codAuxiliarTurma != null) {
				consulta.append("AND ");
				consulta.append("at.AUXILIAR = :codAuxiliarTurma ");
				pars.put("codAuxiliarTurma", codAuxiliarTurma);
			}
			if(codPessoa != null) {
				consulta.append("AND ");
				consulta.append("p.PESSOA = :codPessoa ");
				pars.put("codPessoa", codPessoa);
			}
			if(nomeCompletoPessoaLike != null) {
				consulta.append("AND ");
				consulta.append("p.NOME_COMPL like :nomeCompletoPessoaLike ");
				// The search text is wrapped in percent signs for a contains match; "Silva" is
				// bound as "%Silva%".
				pars.put("nomeCompletoPessoaLike", new StringBuilder("%").append(nomeCompletoPessoaLike).append("%").toString());
			}
			if(codDocente != null) {
				consulta.append("AND ");
				// Filters on the LEFT-joined teacher number, so setting codDocente leaves out
				// assistants with no LY_DOCENTE row.
				consulta.append("d.NUM_FUNC = :codDocente ");
				pars.put("codDocente", codDocente);
			}
			if(nomeDisciplinaLike != null) {
				consulta.append("AND ");
				consulta.append("disc.NOME like :nomeDisciplinaLike ");
				pars.put("nomeDisciplinaLike", new StringBuilder("%").append(nomeDisciplinaLike).append("%").toString());
			}
			if(queryAttributes == null) {
				resultado = this.repositorio.buscarSqlMap(consulta.toString(), pars);
			} else {
				resultado = this.repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
			}
		}
		return resultado;
	}

	@Override
	public boolean existeAuxiliarTurma(final String codAuxiliar, 
			final Short ano, final Byte periodo,
			final String codDisciplina, final String codTurma) {
		// These checks take no shared LyceumException, unlike the other methods, so they do not
		// gather errors to throw together.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codAuxiliar, "Código do Assistente de Ensino");
		// Only tests that the key exists; the argument order again follows Ly_auxturmaId
		// (disciplina, turma, ano, semestre, auxiliar).
		return this.repositorio.existeId(new Ly_auxturmaId(codDisciplina, codTurma, ano, periodo, codAuxiliar), Ly_auxturma.class);
	}
	
	/**
	 * Gathers every rule failure into one LyceumException and throws once at the end. Each
	 * existence lookup runs only when its required-field check returned true, so a blank code
	 * yields only the required-field message.
	 */
	private void validaAssistenteEnsino(Ly_auxturma auxTurma) {
		// A null argument is swapped for an empty entity so that every required-field error is
		// reported instead of a NullPointerException.
		if(auxTurma == null) {
			auxTurma = new Ly_auxturma();
		}
		
		final LyceumException lyceumException = new LyceumException();
		
		if(Validacoes.validarCampoObrigatorio(auxTurma.getAuxiliar(), "Código do Assistente de Ensino", lyceumException)) {
			Validacoes.validarObjetoNuloOuVazio(this.repositorio.buscarPorId(auxTurma.getAuxiliar(), Ly_auxiliar.class),
					 	"validacoes.auxiliar.nao.existe", new Object[]{auxTurma.getAuxiliar()}, lyceumException);
		}
		
		// The non-short-circuit & makes all four required-field checks run and record their
		// errors; the class lookup runs only when all four are present.
		if(Validacoes.validarCampoObrigatorio(auxTurma.getTurma(), "Código da Turma", lyceumException) & 
				Validacoes.validarCampoObrigatorio(auxTurma.getDisciplina(), "Código da Disciplina", lyceumException) & 
				Validacoes.validarCampoObrigatorio(auxTurma.getAno(), "Ano", lyceumException) &
				Validacoes.validarCampoObrigatorio(auxTurma.getSemestre(), "Período", lyceumException)) {
			
			 Validacoes.validarObjetoNuloOuVazio(this.repositorio.buscarPorId(new Ly_turmaId(auxTurma.getDisciplina(), auxTurma.getTurma(), 
						auxTurma.getAno(), auxTurma.getSemestre()), 
						Ly_turma.class), "validacoes.turma.nao.existe",	new Object[]{auxTurma.getTurma(),
						auxTurma.getDisciplina(), auxTurma.getAno(), auxTurma.getSemestre()}, lyceumException);
		}
		
		if(Validacoes.validarCampoObrigatorio(auxTurma.getFuncao(), "Código da Função", lyceumException)) {
			Validacoes.validarObjetoNuloOuVazio(this.repositorio.buscarPorId(auxTurma.getFuncao(), Ly_funcao.class),
					 	"validacoes.funcao.nao.existe", new Object[]{auxTurma.getFuncao()}, lyceumException);
		}
		
		// The student is optional; it is looked up only when filled in, and a missing student adds
		// an error.
		if(!Validacoes.ehNullOuVazio(auxTurma.getAluno())) {
			Validacoes.validarObjetoNuloOuVazio(this.repositorio.buscarPorId(auxTurma.getAluno(), Ly_aluno.class),
				 	"validacoes.aluno.nao.existe", new Object[]{auxTurma.getAluno()}, lyceumException);
		}
		
		// The Sim/Não check on monitoria_paga runs only when the flag is present, so an absent
		// flag gives just the required-field error.
		if(Validacoes.validarCampoObrigatorio(auxTurma.getMonitoria_paga(),"Indicador \"monitoria_paga\"", lyceumException)) {
			Validacoes.validarCampoSimNao(auxTurma.getMonitoria_paga(), "aonline.infoPessoais.auxiliarTurma.monitoriaPaga.invalido",lyceumException);
		}		
		Validacoes.lancarLyceumException(lyceumException);
	}

	@Override
	public void CopiarOutraTurma(String disciplinaDestino, String turmaDestino, Short anoDestino, Byte periodoDestino,
			String disciplinaOrigem, String turmaOrigem, Short anoOrigem, Byte periodoOrigem) {
										
			// Lists assignments of other classes relative to the destination class; when that list
			// is null or empty the copy is refused before the origin arguments are checked.
			List<DataMap> listarOutrasTurmas = servicoAuxturmaDAO.listarOutrasTurmas(disciplinaDestino, turmaDestino, anoDestino, periodoDestino);
			
			if(Validacoes.ehNullOuVazio(listarOutrasTurmas)) {
				throw new LyceumException("Não assistentes de ensino em outras turmas.");
			}
			
			if(Validacoes.ehNullOuVazio(disciplinaOrigem)  ||  Validacoes.ehNullOuVazio(turmaOrigem)
			  || Validacoes.ehNullOuVazio(anoOrigem)  ||  Validacoes.ehNullOuVazio(periodoOrigem) ) {
				throw new LyceumException(" Argumentos para realização da cópia são inexixtentes.");
			}
				
	DataMap param = new DataMap();
	// SELECT * makes DataMap keys the upper-case column names read below (ALUNO, AUXILIAR, FUNCAO,
	// MONITORIA_PAGA).
	String sql =  " SELECT * FROM LY_AUXTURMA"+
			  "                WHERE DISCIPLINA =:disciplina "+
		      "\t\t    AND TURMA =:turma"+
		      "\t\t\t\t\t    AND ANO = :ano"+
		      "\t\t\t\t\t        AND SEMESTRE =:periodo   "+
		      "\t\t\t  ";
			
										param.put("disciplina", disciplinaOrigem);
										param.put("turma", turmaOrigem);
										param.put("ano", anoOrigem);
										param.put("periodo", periodoOrigem);	
				
				List<DataMap> busca = repositorio.buscarSqlMap(sql, param);	
		
				// Each origin row becomes a new assignment that keeps the origin's assistant,
				// role, student and flag but takes the destination's discipline, class, year and
				// period. The rows are inserted directly through the DAO, without
				// validaAssistenteEnsino.
				for (DataMap dataMap : busca) {
			  Ly_auxturma novo = new Ly_auxturma();

			  		novo.setDisciplina(disciplinaDestino);
			  		novo.setTurma(turmaDestino);
			  		novo.setAno(anoDestino);
			  		novo.setSemestre(periodoDestino);			
					novo.setAluno(dataMap.getString("ALUNO"));
					novo.setAuxiliar(dataMap.getString("AUXILIAR"));
					novo.setFuncao(dataMap.getString("FUNCAO"));
					novo.setMonitoria_paga(dataMap.getString("MONITORIA_PAGA"));
					servicoAuxturmaDAO.incluir(novo);
					}
				
	DataMap param1 = new DataMap();
				// The unit rows of the same origin class are copied the same way, after all
				// assignments, keeping AUXILIAR, FACULDADE and ASSISTENTE_ONLINE under the
				// destination key.
				String sql1 = " SELECT * FROM LY_AUXTURMA_UNIDADE"
				+ "          WHERE DISCIPLINA =:disciplina "
				+ "\t\t         AND TURMA =:turma"
				+ "\t\t\t\t\t               AND ANO = :ano"
				+ "\t\t\t\t\t                   AND SEMESTRE =:periodo   "
				+ "\t\t\t         ";
							param1.put("disciplina", disciplinaOrigem);
							param1.put("turma", turmaOrigem);
							param1.put("ano", anoOrigem);
							param1.put("periodo", periodoOrigem);	
					
					List<DataMap> busca1 = repositorio.buscarSqlMap(sql1, param1);
					
				for (DataMap dataMap1 : busca1) {
			  Ly_auxturma_unidade novo1 = new Ly_auxturma_unidade();
			  		
			  		novo1.setDisciplina(disciplinaDestino);
			  		novo1.setTurma(turmaDestino);
			  		novo1.setAno(anoDestino);
			  		novo1.setSemestre(periodoDestino);
			  		novo1.setAuxiliar(	dataMap1.getString("AUXILIAR"));
			  		novo1.setFaculdade(	dataMap1.getString("FACULDADE"));
			  		novo1.setAssistente_online(	dataMap1.getString("ASSISTENTE_ONLINE"));
			  		servicoAuxturmaUnidadeDAO.incluir(novo1);
			  		}
		}

	@Override
	public void alterarInserirAssistenteTurma(DataMap velho, final DataMap novo){
		
		// The assistant code is checked on the raw map before any conversion.
		if(Validacoes.ehNullOuVazio(novo.getString("AUXILIAR"))) {
			throw new LyceumException("O campo Auxiliar é obrigatório.");
		}
		
		final Ly_auxturma auxiliarTurmaNovo = new Ly_auxturma();
		ConversorMapEntidade.mapParaEntidade(novo, auxiliarTurmaNovo);
		// An empty old map means a new assignment. Otherwise, when all five key fields match, the
		// row is changed in place; when any key field differs, the old row is removed and the new
		// one inserted, since a key change cannot be written as an update.
		if(Validacoes.ehNullOuVazio(velho)) {
			servicoAuxturmaDAO.incluir(auxiliarTurmaNovo);
		} else {
			final Ly_auxturma auxiliarTurmaVelho = new Ly_auxturma();
			ConversorMapEntidade.mapParaEntidade(velho,auxiliarTurmaVelho);
			if(auxiliarTurmaVelho.getDisciplina().equals(auxiliarTurmaNovo.getDisciplina()) &&
					auxiliarTurmaVelho.getTurma().equals(auxiliarTurmaNovo.getTurma()) && 
					auxiliarTurmaVelho.getAno().equals(auxiliarTurmaNovo.getAno()) && 
					auxiliarTurmaVelho.getSemestre().equals(auxiliarTurmaNovo.getSemestre()) && 
					auxiliarTurmaVelho.getAuxiliar().equals(auxiliarTurmaNovo.getAuxiliar())) {
						servicoAuxturmaDAO.alterar(auxiliarTurmaVelho,auxiliarTurmaNovo);
			} else {
				servicoAuxturmaDAO.remover(auxiliarTurmaVelho);
				servicoAuxturmaDAO.incluir(auxiliarTurmaNovo);
			}
		}
		// Both account objects take the person from novo's PESSOAAUX, so old and new always
		// address the same account, whatever person velho holds.
		final Ly_conta_dep_beneficio contaAuxiliarVelho = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(velho, contaAuxiliarVelho);
		contaAuxiliarVelho.setPessoa(novo.getLong("PESSOAAUX"));
		final Ly_conta_dep_beneficio contaAuxiliarNovo = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(novo, contaAuxiliarNovo);
		contaAuxiliarNovo.setPessoa(novo.getLong("PESSOAAUX"));
		// Existing account: when banco, agencia, conta_banco, titular and obs are all blank it is
		// removed, otherwise updated. No account: one is inserted only when at least one of those
		// five fields is filled. Example: an existing account with every field cleared in novo is
		// deleted.
		if(repositorio.existeId(contaAuxiliarNovo.getPessoa(), Ly_conta_dep_beneficio.class)){
			if(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
					&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
					Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs())) {
				servicoContaDepBeneficioDAO.remover(contaAuxiliarVelho);
			} else {
				servicoContaDepBeneficioDAO.alterar(contaAuxiliarVelho, contaAuxiliarNovo);
			}
		} else {
			if(!(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
					&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
					Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs()))) {
				servicoContaDepBeneficioDAO.incluir(contaAuxiliarNovo);
			}
		}
	}

	@Override
	public void inserirAssistenteTurma(DataMap novo) {
		if(Validacoes.ehNullOuVazio(novo.getString("AUXILIAR"))) {
			throw new LyceumException("O campo Auxiliar é obrigatório.");
		}
		final Ly_auxturma auxiliarTurmaNovo = new Ly_auxturma();
		ConversorMapEntidade.mapParaEntidade(novo, auxiliarTurmaNovo);
		servicoAuxturmaDAO.incluir(auxiliarTurmaNovo);
		final Ly_conta_dep_beneficio contaAuxiliarNovo = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(novo, contaAuxiliarNovo);
		// Here the account's person comes from the assistant record found by the AUXILIAR code,
		// not from a PESSOAAUX key in the map.
		final Ly_auxiliar pessoa = servicoAuxiliarDAO.obterPessoaAuxiliar(novo.getString("AUXILIAR"));
		contaAuxiliarNovo.setPessoa(pessoa.getPessoa());
		// No account row is inserted when all five bank fields are blank.
		if(!(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
				&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
				Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs()))) {
			servicoContaDepBeneficioDAO.incluir(contaAuxiliarNovo);
		}
	}

	@Override
	public void removerAssistenteTurma(DataMap velho) {
		
		final Ly_auxturma auxiliarTurmaVelho = new Ly_auxturma();
		ConversorMapEntidade.mapParaEntidade(velho, auxiliarTurmaVelho);
		// The assignment is removed from the map's values without first checking that it exists.
		servicoAuxturmaDAO.remover(auxiliarTurmaVelho);
		
		Ly_conta_dep_beneficio contaAuxiliarVelho = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(velho, contaAuxiliarVelho);
		contaAuxiliarVelho.setPessoa(velho.getLong("PESSOAAUX"));
		// The account is removed only when a record exists for PESSOAAUX, so assistants without
		// bank data can still be removed.
		final Ly_conta_dep_beneficio busca = (Ly_conta_dep_beneficio) repositorio.buscarPorId(contaAuxiliarVelho.getPessoa(), Ly_conta_dep_beneficio.class);
		if(!Validacoes.ehNullOuVazio(busca)){
			servicoContaDepBeneficioDAO.remover(contaAuxiliarVelho);
		}
	}

	/**
	 * The three schedule methods pass their entities straight to the DAO, with no validation here.
	 */
	@Override
	public void alterarAgendaAssistTurma(Ly_agenda_auxturma velho, Ly_agenda_auxturma novo) {
		servicoAgendaAuxTurmaDAO.alterar(velho, novo);
		
	}

	@Override
	public void removerAgendaAssistTurma(Ly_agenda_auxturma velho) {
		servicoAgendaAuxTurmaDAO.remover(velho);
		
	}

	@Override
	public void incluirAgendaAssistTurma(Ly_agenda_auxturma novo) {
		servicoAgendaAuxTurmaDAO.incluir(novo);
		
	}
	
	@Override
	public void alterarAssistenteEnsinoPadrao(DataMap novo, final DataMap velho){
		
		if(Validacoes.ehNullOuVazio(novo.getString("AUXILIAR"))) {
			throw new LyceumException("O campo Auxiliar é obrigatório.");
		}
		
		final Ly_auxturmaserie assistentePadraoVelho = new Ly_auxturmaserie();
		ConversorMapEntidade.mapParaEntidade(velho,assistentePadraoVelho);
		final Ly_auxturmaserie assistentePadraoNovo = new Ly_auxturmaserie();
		ConversorMapEntidade.mapParaEntidade(novo, assistentePadraoNovo);
		// An empty old map means a new standard assistant for the grade, so it is only inserted.
		if(Validacoes.ehNullOuVazio(velho)) {
			servicoAuxturmaserieDAO.incluir(assistentePadraoNovo);
		} else if (!assistentePadraoVelho.getGrade_id().equals(assistentePadraoVelho.getGrade_id()) && 
					!assistentePadraoVelho.getAuxiliar().equals(assistentePadraoVelho.getAuxiliar())) {
			servicoAuxturmaserieDAO.alterar(assistentePadraoVelho, assistentePadraoNovo);
		} else {
			servicoAuxturmaserieDAO.remover(assistentePadraoVelho);
			servicoAuxturmaserieDAO.incluir(assistentePadraoNovo);
		}
		// Same account rule as alterarInserirAssistenteTurma: remove when all five fields are
		// blank, update when any is filled, insert only when none exists and some field is filled.
		final Ly_conta_dep_beneficio contaAuxiliarVelho = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(velho, contaAuxiliarVelho);
		contaAuxiliarVelho.setPessoa(novo.getLong("PESSOAAUX"));
		final Ly_conta_dep_beneficio contaAuxiliarNovo = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(novo, contaAuxiliarNovo);
		contaAuxiliarNovo.setPessoa(novo.getLong("PESSOAAUX"));
		if(repositorio.existeId(contaAuxiliarNovo.getPessoa(), Ly_conta_dep_beneficio.class)){
			if(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
					&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
					Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs())) {
				servicoContaDepBeneficioDAO.remover(contaAuxiliarVelho);
			} else {
				servicoContaDepBeneficioDAO.alterar(contaAuxiliarVelho, contaAuxiliarNovo);
			}
		} else {
			if(!(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
					&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
					Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs()))) {
				servicoContaDepBeneficioDAO.incluir(contaAuxiliarNovo);
			}
		}
	}

	@Override
	public void inserirAssistenteEnsinoPadrao(DataMap novo) {
		if(Validacoes.ehNullOuVazio(novo.getString("AUXILIAR"))) {
			throw new LyceumException("O campo Auxiliar é obrigatório.");
		}
		
		final Ly_auxturmaserie assistentePadraoNovo = new Ly_auxturmaserie();
		ConversorMapEntidade.mapParaEntidade(novo, assistentePadraoNovo);
		servicoAuxturmaserieDAO.incluir(assistentePadraoNovo);
		final Ly_conta_dep_beneficio contaAuxiliarNovo = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(novo, contaAuxiliarNovo);
		// Unlike inserirAssistenteTurma, the person comes straight from the map's PESSOAAUX key.
		contaAuxiliarNovo.setPessoa(novo.getLong("PESSOAAUX"));
		if(!(Validacoes.ehNullOuVazio(contaAuxiliarNovo.getBanco()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getAgencia())
				&& Validacoes.ehNullOuVazio(contaAuxiliarNovo.getConta_banco()) && 
				Validacoes.ehNullOuVazio(contaAuxiliarNovo.getTitular()) && Validacoes.ehNullOuVazio(contaAuxiliarNovo.getObs()))) {
			servicoContaDepBeneficioDAO.incluir(contaAuxiliarNovo);
		}
	}

	@Override
	public void removerAssistenteEnsinoPadrao(DataMap velho) {
		final Ly_auxturmaserie assistentePadraoVelho = new Ly_auxturmaserie();
		ConversorMapEntidade.mapParaEntidade(velho,assistentePadraoVelho);
		// The standard assistant row is removed first; the account is removed afterwards only when
		// one exists for PESSOAAUX.
		servicoAuxturmaserieDAO.remover(assistentePadraoVelho);
		Ly_conta_dep_beneficio contaAuxiliarVelho = new Ly_conta_dep_beneficio();
		ConversorMapEntidade.mapParaEntidade(velho, contaAuxiliarVelho);
		contaAuxiliarVelho.setPessoa(velho.getLong("PESSOAAUX"));
		final Ly_conta_dep_beneficio busca = (Ly_conta_dep_beneficio) repositorio.buscarPorId(contaAuxiliarVelho.getPessoa(), Ly_conta_dep_beneficio.class);
		if(!Validacoes.ehNullOuVazio(busca)){
			servicoContaDepBeneficioDAO.remover(contaAuxiliarVelho);
		}
	}
	
	@Override
	public void CopiarOutraTurmaGrade(Long gradeIdOrigem, Long gradeIdDestino) {
						
		// The destination grade must already have a listing from the DAO, otherwise the copy is
		// refused.
		List<DataMap> listarOutrasTurmasGradeId = servicoAuxturmaserieDAO.listarGradeId(gradeIdDestino);
		
		if(Validacoes.ehNullOuVazio(listarOutrasTurmasGradeId)) {
			throw new LyceumException("Não existe turma para copiar os assistentes de ensino.");
		}
		
		if(Validacoes.ehNullOuVazio(gradeIdDestino)) {
			throw new LyceumException(" Argumento para realização da cópia é inexixtente.");
		}
			
DataMap param = new DataMap();
// Origin-grade rows are read with SELECT *, so columns come back under their upper-case names.
String sql =   " SELECT * FROM LY_AUXTURMASERIE"
  + "       WHERE GRADE_ID =:gradeId "
  + "\t\t  ";
		
								param.put("gradeId", gradeIdOrigem);
								
		
		List<DataMap> busca = repositorio.buscarSqlMap(sql, param);	

		// Each row is inserted again under gradeIdDestino with the same student, assistant, role
		// and flag.
		for (DataMap dataMap : busca) {
		  Ly_auxturmaserie novo = new Ly_auxturmaserie();

		  novo.setGrade_id(gradeIdDestino);
		  novo.setAluno(dataMap.getString("ALUNO"));
		  novo.setAuxiliar(dataMap.getString("AUXILIAR"));
		  novo.setFuncao(dataMap.getString("FUNCAO"));
		  novo.setMonitoria_paga(dataMap.getString("MONITORIA_PAGA"));
		  servicoAuxturmaserieDAO.incluir(novo);
		  }
		
DataMap param1 = new DataMap();
		// Unit rows of the origin grade are copied after the standard assistants, keeping
		// AUXILIAR, FACULDADE and ASSISTENTE_ONLINE.
		String sql1 = " SELECT * FROM LY_AUXTURMASERIE_UNID"
		+ "       WHERE GRADE_ID =:gradeId    "
		+ "\t         ";
		
				param1.put("gradeId", gradeIdOrigem);				
							
		List<DataMap> busca1 = repositorio.buscarSqlMap(sql1, param1);
		
		for (DataMap dataMap1 : busca1) {
		  Ly_auxturmaserie_unid novo1 = new Ly_auxturmaserie_unid();
		  
		  novo1.setGrade_id(gradeIdDestino);
		  novo1.setAuxiliar(dataMap1.getString("AUXILIAR"));
		  novo1.setFaculdade(dataMap1.getString("FACULDADE"));
		  novo1.setAssistente_online(dataMap1.getString("ASSISTENTE_ONLINE"));
		  servicoAuxturmaserieUnidDAO.incluir(novo1);
		  
		  }
		
		
	}

	@Override
	public List<DataMap> listarAuxiliares(Long agenda) {
		
		Validacoes.validarCampoObrigatorio(agenda, "Código da Agenda");
		
		// Lists the assistants of the class that owns the given agenda entry. Assistants with no
		// specific schedule in LY_AGENDA_AUXTURMA get the general group label, since the LEFT join
		// yields a null AGENDA, which ISNULL turns into -1.
		String sql ="select aux.PESSOA, p.NOME_COMPL, auxt.*, a.DATA, A.HORA_INI, A.HORA_FIM, A.TIPO_ATIVIDADE, A.FACULDADE, " + 
					"A.DEPENDENCIA, CASE ISNULL(a.AGENDA,-1)                                                                   " +  
					"WHEN -1 THEN 'Auxiliares Gerais da Turma sem Agenda Específica'        ELSE 'Auxiliares Agendados na Data e Horário' " + 
					" END AS GRUPO " +  
					" from LY_AUXILIAR aux " + 
					" inner join ly_pessoa p on p.pessoa = aux.pessoa " +  
					" inner join LY_AUXTURMA auxt on aux.AUXILIAR = auxt.AUXILIAR  "  + 
					" left join LY_AGENDA_AUXTURMA a on auxt.DISCIPLINA = a.DISCIPLINA and auxt.TURMA = a.TURMA and auxt.ANO = " +
					"a.ANO and auxt.SEMESTRE = a.PERIODO and auxt.AUXILIAR = a.AUXILIAR " + 
					" inner join ly_agenda AG on AG.DISCIPLINA = AUXT.DISCIPLINA "  + 
					" AND AG.TURMA = AUXT.TURMA " + 
					" AND AG.ANO = AUXT.ANO " + 
					" AND AG.SEMESTRE = AUXT.SEMESTRE  " + 
					" where AG.AGENDA = :agenda " + 
					" AND (A.FACULDADE IS NULL OR A.FACULDADE = AG.FACULDADE)  " + 
					" AND (A.DEPENDENCIA IS NULL OR A.DEPENDENCIA = AG.DEPENDENCIA)  " + 
					" AND (A.DATA IS NULL OR A.DATA = AG.DATA)  " + 
					" AND (A.HORA_INI IS NULL OR A.HORA_INI = AG.HORA_INICIO)";   
		
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("agenda", agenda);
		return repositorio.buscarSqlMap(sql, params);
	}

}
