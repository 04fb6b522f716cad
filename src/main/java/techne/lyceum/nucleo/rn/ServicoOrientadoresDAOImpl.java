/*
 * Keeps a student's advisor rows in LY_ORIENTADORES: listing queries plus the validation the base
 * DAO runs through validarOperacao before inserts and updates. An insert gets its orientador
 * number as MAX+1 for its docente and student. It must then be unique, pass the field checks and
 * not overlap another advisor of the same type. An update must target an existing row and stay
 * unique when its key changes. It must also respect ServicoPosGraduacao's rule for concluded
 * students and repeat the field and overlap checks, excluding its own stored row. Each check is a
 * SQL query through getRepositorio() that throws LyceumException on failure.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOrientadoresDAOBase;
import techne.lyceum.nucleo.tabela.Ly_orientadores;

/**
 * Implementacao do servico de orientadores
 *
 */
@Service("servicoOrientadoresDAO")
public class ServicoOrientadoresDAOImpl extends ServicoOrientadoresDAOBase implements ServicoOrientadoresDAO {
	/**
	 * Consulted only in the update path, for the student's situation and whether post-graduate
	 * changes are allowed.
	 */
	private ServicoPosGraduacao servicoPosGraduacao;

	@Autowired
	public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
		this.servicoPosGraduacao = servicoPosGraduacao;
	}

	@Transactional
	@Override
	public List<Ly_orientadores> listar(String aluno){
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		// LEFT JOIN keeps rows with no matching docente (the name is then null). ISNULL prefers
		// NOME_SOCIAL over NOME_COMPL, and the descending ORDER BY puts the highest orientador
		// number first.
		String sql = " SELECT LY_ORIENTADORES.*, \n"
				+ " ISNULL(LY_DOCENTE.NOME_SOCIAL, LY_DOCENTE.NOME_COMPL) AS NOME_COMPL \n"
				+ " FROM LY_ORIENTADORES \n"
				+ " LEFT JOIN LY_DOCENTE ON LY_ORIENTADORES.NUM_FUNC = LY_DOCENTE.NUM_FUNC \n"
				+ " WHERE (LY_ORIENTADORES.ALUNO = :aluno) \n"
				+ " ORDER BY LY_ORIENTADORES.ORIENTADOR DESC \n";
			
		Map<String, Object> pars = new HashMap<>();
		pars.put("aluno", aluno);   
		List<Ly_orientadores> lista = this.getRepositorio().buscarSQLDTO(sql, pars, Ly_orientadores.class);

		return lista;
	}
	
	@Override
	public List<DataMap> listarTiposOrientador(String pValor){
         		
		String sSQL = null;
		Map<String, Object> pars = new HashMap<String, Object>();
                   
                // Null lists every TipoOrientador item. Any other value, an empty string included,
                // filters on ITEM being equal to it.
                if(pValor != null ){
		// The aliases valor and descricao are the keys of each returned DataMap.
		sSQL =     " SELECT item valor, descr descricao "
                               +" FROM ITEMTABELA "
                               +" WHERE TAB='TipoOrientador' "
                               +"  \t\tand ITEM = :valor";
		pars.put("valor", pValor);
                }
                else{
		sSQL =     " SELECT item valor, descr descricao"
                         + " FROM ITEMTABELA"
                         + " WHERE TAB='TipoOrientador'  ";
                   }

		StringBuilder consultaSQL = new StringBuilder( sSQL);

		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = this.getRepositorio().buscarSqlMap(consultaSQL.toString(), pars);

		return Opcoes;
	}
	@Override
	protected void validarOperacao(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {

		if(operacao.equals(OperacaoDAO.ALTERACAO)){
			// In the update path the old key (num_func, aluno, orientador) must still exist;
			// valid() also requires all three parts to be filled.
			if (!this.valid(entidadeVelha.getNum_func(),entidadeVelha.getAluno(), entidadeVelha.getOrientador()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.valid.nao.existe"));
			}
			//se for alterar e em um vindo do banco o valor está diferente do que está sendo passado verif não exista p um código já cadastrado
			if(!entidadeVelha.getNum_func().equals(entidadeNova.getNum_func()) || !entidadeVelha.getAluno().equals(entidadeNova.getAluno()) || !entidadeVelha.getOrientador().equals(entidadeNova.getOrientador())) {
				Short ResultadoOrientador = this.BuscaMaxOrientador(entidadeNova.getNum_func(), entidadeNova.getAluno());
				// This runs only when a key part changed, and the new key must not already belong
				// to a row. Example: moving to orientador 2 fails when that docente and student
				// already have a row numbered 2.
				if (this.valid(entidadeNova.getNum_func(),entidadeNova.getAluno(), entidadeNova.getOrientador())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.valid.ja.existente"));
				}
			}
			//Se o aluno está Concluido não pode alterar a menos que a modificação seja permitida
			String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());
			// A null situation passes. The check is an exact, case-sensitive match on "Concluido",
			// and permiteModPos is consulted only for concluded students.
			if (situacaoAluno != null && situacaoAluno.equals("Concluido") && !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.alteracao.nao.permitido.curso.concluido"));
			}
			// Type, start date and end date are checked on every update, whatever changed.
			this.validFields(entidadeNova);
			// The overlap query runs only when the key, tipo, data or dt_fim changed; dt_fim uses
			// Objects.equals because it may be null. Passing the old entity keeps its stored row
			// from counting as a conflict. For example, if only num_func changes, the old row
			// would otherwise match as another docente of the same type.
			if(!entidadeVelha.getNum_func().equals(entidadeNova.getNum_func())
					|| !entidadeVelha.getAluno().equals(entidadeNova.getAluno())
					|| !entidadeVelha.getOrientador().equals(entidadeNova.getOrientador())
					|| !entidadeVelha.getTipo().equals(entidadeNova.getTipo())
					|| !entidadeVelha.getData().equals(entidadeNova.getData())
					|| !Objects.equals(entidadeVelha.getDt_fim(), entidadeNova.getDt_fim())) {
				this.verificaOrientadorMesmoPeriodo(entidadeNova, entidadeVelha);
			}
		}
		// Update and insert are separate ifs, so removals and any other operation pass this method
		// unchecked.
		if(operacao.equals(OperacaoDAO.INSERCAO)){
			Short ResultadoOrientador = this.BuscaMaxOrientador(entidadeNova.getNum_func(), entidadeNova.getAluno());
			// Any orientador number supplied by the caller is overwritten. With rows 1 and 2 for
			// that docente and student the new row gets 3; with none it gets 1.
			entidadeNova.setOrientador(ResultadoOrientador);
			// Runs after numbering, so it tests the assigned number.
			if (this.valid(entidadeNova.getNum_func(),entidadeNova.getAluno(), entidadeNova.getOrientador())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.valid.ja.existente"));
			}
			this.validFields(entidadeNova);
			// On insert there is no old row to exclude, so every existing row takes part in the
			// overlap count.
			this.verificaOrientadorMesmoPeriodo(entidadeNova);
		}
	}

	@Transactional
	private Boolean valid(Long pDocente, String pAluno, Short pOrientador)
	{
		// Returns true when a row with exactly this student, docente and orientador exists. A
		// non-null first field means a row was found; null means none.
		Boolean valid = false;
		Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(pDocente, "Docente");
		Validacoes.validarCampoObrigatorio(pOrientador, "Orientador");


		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pAluno",pAluno);  
		params.put("pDocente",pDocente);  
		params.put("pOrientador",pOrientador); 

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT 1 existe ");
		consultaSQL.append(" FROM LY_ORIENTADORES ");
		consultaSQL.append(" WHERE \taluno = :pAluno ");
		consultaSQL.append(" \t\t\tand num_func = :pDocente ");
		consultaSQL.append(" \t\t\tand orientador = :pOrientador ");

		Integer existe = (Integer) this.getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

		if (existe != null){
			valid = true;
		}

		return valid;
	}

	private Short BuscaMaxOrientador(Long pDocente, String pAluno)
	{
		// Numbers are scoped per docente and student, so two docentes of the same student can each
		// hold orientador 1.
		Short resultado = null;

		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> servicoCred = new ArrayList<DataMap>();

		// The aggregate yields one row. IsNull turns an empty MAX into 0, so the first row for the
		// pair gets 1.
		String consultaSQL5 = " Select IsNull(Max(orientador),0) + 1 result "
				+ " From ly_orientadores "
				+ " Where num_func = :docente and        aluno = :aluno"; 

		pars.put("docente", pDocente);
		pars.put("aluno", pAluno);

		servicoCred = this.getRepositorio().buscarSqlMap(consultaSQL5, pars);

		// The 0 fallback is reached only if the repository returns null or an empty list.
		if (servicoCred != null && !servicoCred.isEmpty() ) {
			Iterator iterator = servicoCred.iterator();
			if (iterator.hasNext()) {
				DataMap linha = (DataMap) iterator.next();
				resultado = linha.getShort("result");
			}
		}
		else 
		{
			resultado = 0;
		}

		return resultado;
	}

	@Transactional
	private void verificaOrientadorMesmoPeriodo(Ly_orientadores entidadeNova)
	{
		// A null old entity means the exclusion clause is left out of both subqueries.
		this.verificaOrientadorMesmoPeriodo(entidadeNova, null);
	}

	/**
	 * Same check; when entidadeVelha is given, its stored row is not counted.
	 */
	@Transactional
	private void verificaOrientadorMesmoPeriodo(Ly_orientadores entidadeNova, Ly_orientadores entidadeVelha)
	{

		// The new entity's values feed both subqueries; :data and, when present, :datafim define
		// its period.
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", entidadeNova.getAluno());
		pars.put("tipo", entidadeNova.getTipo());
		pars.put("numFunc", entidadeNova.getNum_func());
		pars.put("data", entidadeNova.getData());
		pars.put("orientador", entidadeNova.getOrientador());

		String excluiVelho = "";
		// On update the old key is excluded from each subquery, since the stored row may still
		// hold values that would match the new one.
		if(entidadeVelha != null)
		{
			pars.put("alunoVelho", entidadeVelha.getAluno());
			pars.put("numFuncVelho", entidadeVelha.getNum_func());
			pars.put("orientadorVelho", entidadeVelha.getOrientador());
			excluiVelho = " and not (aluno = :alunoVelho and num_func = :numFuncVelho and orientador = :orientadorVelho) ";
		}

		// The first subquery counts distinct other docentes of the same student and type whose
		// period overlaps the new one. An existing row overlaps when its dt_fim is null or not
		// before the new start, and, when the new row has an end, when its start is not after that
		// end. Example: an existing row from day 1 to day 30 conflicts with a new start on day 30
		// but not on day 31.
		String consultaSQL = "Select Sum(Num_func) Num_func "
				+ "From ( "
				+ "Select Count(Distinct Num_func) Num_func "
				+ "From ly_orientadores "
				+ "Where Aluno = :codAluno and tipo = :tipo and num_func <> :numFunc and "
				+ "(dt_fim is null or :data <= dt_fim) ";

		// An open-ended new row skips this bound, so it conflicts with every existing row of the
		// type that has no end or ends on or after its start.
		if(entidadeNova.getDt_fim() != null)
		{
			pars.put("datafim", entidadeNova.getDt_fim());
			consultaSQL = consultaSQL + " and :datafim >= data "; 
		}
		// Appended before UNION so that each subquery carries its own copy of the exclusion.
		consultaSQL = consultaSQL + excluiVelho;
		// The second subquery counts overlapping rows of the same docente, student and type under
		// a different orientador number. UNION merges equal counts (1 and 1 sum to 1), which does
		// not change the outcome of the > 0 test.
		consultaSQL = consultaSQL + " Union "
				+ " Select Count(Distinct Num_func) Num_func "
				+ " From ly_orientadores "
				+ " Where \tAluno = :codAluno "
				+ " \t\tand tipo = :tipo "
				+ " \t\tand num_func = :numFunc "
				+ " \t\tand orientador <> :orientador "
				+ " \t\tand (dt_fim is null or :data <= dt_fim) ";

		if(entidadeNova.getDt_fim() != null)
		{
			// Reuses the :datafim parameter added for the first subquery.
			consultaSQL = consultaSQL + " and :datafim >= data ";
		}

		consultaSQL = consultaSQL + excluiVelho;
		consultaSQL = consultaSQL + " ) Num_func ";

		Integer result = this.getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars).getInteger("NUM_FUNC");

		// Any positive sum means the new period overlaps another assignment of the same type.
		if (result != null && result > 0 )
		{
			throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.orientador.mesmo.tipo.periodo"));
		}
	}

	@Transactional
	private void validFields(Ly_orientadores entidadeNova)
	{

		// The type is checked first, so an unknown tipo fails before the date checks run.
		this.validaTipo(entidadeNova.getTipo());

		if(Validacoes.ehNullOuVazio(entidadeNova.getData())){
			throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.fornecer.data.inicial"));
		}
		// The end must be strictly after the start. An end date equal to the start is rejected
		// because compareTo returns 0.
		if(entidadeNova.getDt_fim()!= null && entidadeNova.getData()!= null && entidadeNova.getDt_fim().compareTo(entidadeNova.getData()) <= 0)
		{
			throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.dataFim.inferior.dataInicio"));
		}

	}

	@Transactional
	private void validaTipo(String tipo)
	{
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("tipo", tipo);

		// A null tipo binds as ITEM = NULL, which matches no row under SQL comparison.
		String consultaSQL =  " SELECT 1 FROM ITEMTABELA WHERE TAB='TipoOrientador' AND ITEM = :tipo ";

		DataMap result = this.getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars);

		// Only a non-null, non-empty result counts as a valid type; anything else falls through to
		// the throw.
		if(result != null && result.size() != 0)
		{
			return;
		}
		throw new LyceumException(MensagemLyceum.get("ServicoOrientadoresDAO.orientador.tipo.invalido"));
	}

	@Override
	public List<DataMap> listarOrientadoresDoAluno(String codAluno, Long codDocenteOrientador) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Unlike listar, the INNER JOIN drops rows without a matching docente, and the name is
		// NOME_COMPL only. The LEFT JOIN leaves descricao_tipo null for a tipo missing from
		// TipoOrientador.
		String consulta = "SELECT "
				+ "  o.ALUNO as aluno, "
				+ "  o.DATA as data, "
				+ "  o.DT_FIM as dt_fim, "
				+ "  o.NUM_FUNC as num_func, "
				+ "  o.OBS as obs, "
				+ "  o.ORIENTADOR as orientador, "
				+ "  o.TIPO as tipo, "
				+ "  d.NOME_COMPL as nome_compl_docente, "
				+ "  it.DESCR as descricao_tipo "
				+ "FROM LY_ORIENTADORES o "
				+ "INNER JOIN LY_DOCENTE d ON d.NUM_FUNC = o.NUM_FUNC "
				+ "LEFT JOIN ITEMTABELA it ON it.TAB = 'TipoOrientador' AND it.ITEM = o.TIPO "
				+ "WHERE o.ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		// A null docente lists all of the student's advisors. The clause and its parameter are
		// added together, and there is no ORDER BY.
		if(codDocenteOrientador != null) {
			consulta += "AND o.NUM_FUNC = :codDocenteOrientador ";
			params.put("codDocenteOrientador", codDocenteOrientador);
		}

		return this.getRepositorio().buscarSqlMap(consulta, params);
	}

}
