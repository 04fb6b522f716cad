/*
 * Spring bean for attendance lists that runs every query through its own injected Repositorio.
 * listarAnos and listarPeriodo return code and name pairs taken from classes in LY_TURMA that are
 * not deactivated. listarListaFreq builds a LY_LISTA_FREQ search from whichever filters are set.
 * removerFrequencia builds one set of AND clauses from its filters and checks four kinds of
 * dependent data in turn, refusing when any is found and its flag is N. Then it clears the
 * dependent data for each flag set to S, and finally deletes the matching lists.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoListaFreqDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.util.Validacoes;

@Service("ServicoListaFreqDAO")
public class ServicoListaFreqDAOImpl extends ServicoListaFreqDAOBase implements ServicoListaFreqDAO {

	/**
	 * Injected here and returned by the getRepositorio override, so inherited code that calls
	 * getRepositorio gets this same instance.
	 */
	@Autowired
	private Repositorio repositorio;
	@Override
	public Repositorio getRepositorio() {
		return repositorio;
	}


	@Override
	protected void validarOperacao(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<DataMap> listarAnos() {
		DataMap params = new DataMap();
		// The aliases codigo and nome give both lookups the same shape, with the newest year
		// first.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT ANO codigo, ANO nome FROM LY_TURMA WHERE SIT_TURMA <> 'Desativada' ORDER BY ANO DESC");
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarPeriodo() {		
		DataMap params = new DataMap();
		// Joins each class's year and semester to vw_periodo_letivo to label the semester with
		// ID_REDUZIDA. DISTINCT collapses repeated pairs.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT T.SEMESTRE codigo, P.ID_REDUZIDA nome FROM LY_TURMA T, vw_periodo_letivo P WHERE T.ano = P.ano and T.semestre = P.periodo AND T.SIT_TURMA <> 'Desativada' ORDER BY T.SEMESTRE, P.ID_REDUZIDA ");
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarListaFreq(Short ano, Byte semestre, String disciplina, String turma, Date dtIni, Date dtFim,	String baixa, String reposicao) {
		DataMap params = new DataMap();
		// 0=0 lets every optional filter start with AND.
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_LISTA_FREQ WHERE 0=0 ");

		if(!Validacoes.ehNullOuVazio(ano)) {
			sql.append("AND ANO=:ANO ");
			params.put("ANO", ano);
		}
		if(!Validacoes.ehNullOuVazio(semestre)) {
			sql.append("AND SEMESTRE=:SEMESTRE ");		
			params.put("SEMESTRE", semestre);		
		}
		if(!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append("AND DISCIPLINA=:DISCIPLINA ");
			params.put("DISCIPLINA", disciplina);
		}		
		if(!Validacoes.ehNullOuVazio(turma)) {
			sql.append("AND TURMA=:TURMA ");
			params.put("TURMA", turma);
		}
		// The date range applies only when both ends are set; a single end alone is ignored.
		if(Validacoes.ehNullOuVazio(dtIni)==false && Validacoes.ehNullOuVazio(dtFim)==false) {
			sql.append("AND DT_AULA between :DTINI and :DTFIM ");
			params.put("DTINI", dtIni);
			params.put("DTFIM", dtFim);
		}
		// equals is called on baixa and reposicao, so both must be non-null. A value other than
		// the two named ones adds no filter.
		if(baixa.equals("ComBaixa")) {
			sql.append("AND DT_BAIXA is not null ");			
		}	
		if(baixa.equals("SemBaixa")) {
			sql.append("AND DT_BAIXA is null ");
		}

		if(reposicao.equals("ComReposicao")) {
			sql.append("AND REPOSICAO is not null ");
		}	
		if(reposicao.equals("SemReposicao")) {
			sql.append("AND REPOSICAO is null ");
		}	
		return repositorio.buscarSqlMap(sql.toString(), params);
	}


	@Override
	public void removerFrequencia(String lista, String comComponentes, String comBaixas, String comListaImpressa, String agenda,	String disciplina, String turma, String ano, String semestre) {


		DataMap params = new DataMap();
		// These AND clauses are reused by every query below, and all of them bind the same params
		// map, so clauses and keys must stay in step.
		StringBuilder restricoes = new StringBuilder();

		if(!Validacoes.ehNullOuVazio(disciplina)) {
			restricoes.append("AND DISCIPLINA = :disciplina ");
			params.put("disciplina", disciplina);
		}
		if(!Validacoes.ehNullOuVazio(turma)) {
			restricoes.append("AND TURMA=:turma ");	
			params.put("turma", turma);
		}
		if(!Validacoes.ehNullOuVazio(ano)) {
			restricoes.append("AND ano=:ano ");
			params.put("ano", ano);
		}
		if(!Validacoes.ehNullOuVazio(semestre)) {
			restricoes.append("AND SEMESTRE=:semestre ");	
			params.put("semestre", semestre);
		}
		if(!Validacoes.ehNullOuVazio(lista)) {
			restricoes.append("AND LISTA=:lista ");
			params.put("lista", lista);
		}	

		StringBuilder sql = new StringBuilder();		

		//verifica se existem componentes
		sql.append("SELECT ALUNO FROM LY_COMP_LISTA WHERE 0=0 ");
		sql.append(restricoes);
		List<DataMap> listaComponentes = new ArrayList<>();		 
		listaComponentes = repositorio.buscarSqlMap(sql.toString(), params);

		// Every check throws before anything is changed, so a refusal leaves the data as it was.
		// comComponentes, comBaixas, comListaImpressa and agenda must be non-null, because equals
		// is called on them.
		if(!listaComponentes.isEmpty() && comComponentes.equals("N")) {
			throw new LyceumException(MensagemLyceum.get("Existem componentes na lista, se deseja remove-los marque o checkbox. "));
		}	


		//verifica se foi dado baixa na lista
		sql= new StringBuilder();
		sql.append("SELECT DT_BAIXA FROM LY_LISTA_FREQ WHERE DT_BAIXA IS NOT NULL ");
		sql.append(restricoes);
		List<DataMap> listaBaixas = new ArrayList<>();		 
		listaBaixas = repositorio.buscarSqlMap(sql.toString(), params);
		// Only rows with DT_BAIXA already set count here.
		if(!listaBaixas.isEmpty() && comBaixas.equals("N")) {			
			throw new LyceumException(MensagemLyceum.get("Já foi dado baixa na lista, se deseja remove-la marque o checkbox. "));		
		}


		//verifica se tem lista impressa
		sql = new StringBuilder();
		sql.append("SELECT * FROM LY_LISTA_IMPRESSA WHERE 0=0 ");
		// LY_LISTA_IMPRESSA uses LIS_-prefixed columns, so the filters are repeated under those
		// names on the same parameters. restricoes is then appended as well, which adds the
		// unprefixed column names to the same query.
		if(!Validacoes.ehNullOuVazio(disciplina)) sql.append("AND LIS_DISCIPLINA=:disciplina ");
		if(!Validacoes.ehNullOuVazio(turma)) sql.append("AND LIS_TURMA=:turma ");
		if(!Validacoes.ehNullOuVazio(ano)) sql.append("AND LIS_ANO=:ano ");
		if(!Validacoes.ehNullOuVazio(semestre)) sql.append("AND LIS_SEMESTRE=:semestre ");
		if(!Validacoes.ehNullOuVazio(lista)) sql.append("AND LIS_LISTA=:lista ");
		sql.append(restricoes);
		List<DataMap> listaImpressa = new ArrayList<>();		
		listaImpressa = repositorio.buscarSqlMap(sql.toString(), params);
		if(!listaImpressa.isEmpty() && comListaImpressa.equals("N")) {
			throw new LyceumException(MensagemLyceum.get("Para remover a lista mesmo com lista impressa, marque o checkbox."));
		}


		//verifica se existe agenda para aquela lista
		sql = new StringBuilder();
		// LY_AGENDA is filtered with the same shared clauses and their column names.
		sql.append("SELECT * FROM LY_AGENDA WHERE 0=0 ");
		sql.append(restricoes);
		List<DataMap> listaAgenda = new ArrayList<>();		
		listaAgenda = repositorio.buscarSqlMap(sql.toString(), params);
		if(!listaAgenda.isEmpty() && agenda.equals("N")) {
			throw new LyceumException(MensagemLyceum.get("Existe agenda para a lista, se deseja remove-la marque o checkbox. "));
		}	


		//EXECUTA AS INSTRUCOES DE ACORDO COM O CHECKBOX

		if(comComponentes.equals("S")) {
			sql= new StringBuilder();
			sql.append("Delete  ly_comp_lista where 0=0 ");
			sql.append(restricoes);
			repositorio.executaSQL(sql.toString(), params);
		}

		if(comBaixas.equals("S")) {
			sql= new StringBuilder();
			// DT_BAIXA is cleared rather than deleted; these rows stay until the final delete
			// below.
			sql.append("Update  ly_lista_freq set dt_baixa = null where 0=0 ");
			sql.append(restricoes);
			repositorio.executaSQL(sql.toString(), params);
		}

		if(comListaImpressa.equals("S")) {
			sql= new StringBuilder();			
			sql.append("DELETE FROM LY_LISTA_IMPRESSA WHERE 0=0 ");
			if(!Validacoes.ehNullOuVazio(disciplina)) sql.append("AND LIS_DISCIPLINA=:disciplina ");
			if(!Validacoes.ehNullOuVazio(turma)) sql.append("AND LIS_TURMA=:turma ");
			if(!Validacoes.ehNullOuVazio(ano)) sql.append("AND LIS_ANO=:ano ");
			if(!Validacoes.ehNullOuVazio(semestre)) sql.append("AND LIS_SEMESTRE=:semestre ");
			if(!Validacoes.ehNullOuVazio(lista)) sql.append("AND LIS_LISTA=:lista ");
			sql.append(restricoes);
			repositorio.executaSQL(sql.toString(), params);
		}

		if(agenda.equals("S")) {
			sql= new StringBuilder();
			// Agenda rows are kept and only unlinked, by setting LISTA to null.
			sql.append("Update  ly_agenda set lista=null where 0=0 ");
			sql.append(restricoes);
			repositorio.executaSQL(sql.toString(), params);
		}

		//EXCLUSAO DA LISTA DE FREQUENCIA
		sql= new StringBuilder();
		// Runs last, after the chosen dependent data has been cleared. With no filters set,
		// restricoes is empty and every row in LY_LISTA_FREQ is removed.
		sql.append("DELETE FROM LY_LISTA_FREQ WHERE 0=0 ");
		sql.append(restricoes);
		repositorio.executaSQL(sql.toString(), params);
	}
}
