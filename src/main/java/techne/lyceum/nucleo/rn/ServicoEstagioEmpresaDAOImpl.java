/*
 * Persists and checks internship-company records (Ly_estagio_empresa) for a student, discipline,
 * class, year, semester and internship. On insert and update, validarOperacao requires a company
 * and, when an e-mail is given, a valid one. It then copies every field into a
 * ValidaEstagioEmpresaTD, runs the A_valida_ly_estagio_empresa procedure, and rejects the record
 * when the procedure answers "N". inserirNaMao runs the base-class validation chain before a
 * hand-written insert. The list queries read through the base class's getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_valida_ly_estagio_empresa;
import techne.lyceum.nucleo.ep.td.ValidaEstagioEmpresaTD;
import techne.lyceum.nucleo.rn.dao.ServicoEstagioEmpresaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;
import techne.lyceum.util.Validacoes;

@Service("servicoEstagioEmpresaDAO")
public class ServicoEstagioEmpresaDAOImpl extends
		ServicoEstagioEmpresaDAOBase implements ServicoEstagioEmpresaDAO {

	/**
	 * Injected repository used only by epValidaEstagioEmpresa to run the stored procedure; every
	 * other query here goes through getRepositorio().
	 */
	@Autowired
	private Repositorio repositorio;

	public ServicoEstagioEmpresaDAOImpl() {
	}

	/**
	 * Only INSERCAO and ALTERACAO are checked, so any other operation passes through untouched.
	 * The checks run in order: required company, optional e-mail format, then the stored
	 * procedure. The first failure throws a LyceumException and stops the rest.
	 */
	@Override
	protected void validarOperacao(final Ly_estagio_empresa entidadeVelha,
			final Ly_estagio_empresa entidadeNova, final OperacaoDAO operacao) {

		final ValidaEstagioEmpresaTD validaEstagioEmpresaTD;

		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getEmpresa(),
					"Empresa");
			
			// A null or empty e-mail skips the format check, so the field is optional but must be
			// well formed when present.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEmail()) && !Validacoes.validaEmail(entidadeNova.getEmail())){
				throw new LyceumException("E-mail inválido");
			}
			
			// Sends the new entity's full state, including CHAVE, which is still unset when called
			// from inserirNaMao because the key is assigned only after the insert.
			validaEstagioEmpresaTD = executaEpValidaEstagioEmpresa(
					entidadeNova.getAluno(),
					entidadeNova.getDisciplina(),
					entidadeNova.getTurma(),
					entidadeNova.getAno(),
					entidadeNova.getSemestre(),
					entidadeNova.getEstagio_trab(),
					entidadeNova.getChave(),
					entidadeNova.getEmpresa(),
					entidadeNova.getComp_seguro(),
					entidadeNova.getApolice(),
					entidadeNova.getSalario(),
					entidadeNova.getMoeda(),
					entidadeNova.getTipo_remuneracao(),
					entidadeNova.getExtra_curricular(),
					entidadeNova.getProtocolo(),
					entidadeNova.getSupervisor(),
					entidadeNova.getFuncao(),
					entidadeNova.getCargo(),
					entidadeNova.getEmail(),
					entidadeNova.getCarga_horaria(),
					entidadeNova.getData_protocolo());

			// A null result or a null flag counts as a pass. Only the exact value "N" rejects the
			// record, and the procedure's message is appended to the error text.
			if (validaEstagioEmpresaTD != null){
				 if(validaEstagioEmpresaTD.getValido() != null) {
					 if(validaEstagioEmpresaTD.getValido().equals("N")){
						 throw new LyceumException("Erro na validação das informações de Empresa Estágio: "+validaEstagioEmpresaTD.getMsg());
					 }
				 }
			}
		}
	}


	/**
	 * All six key parts are required. The inner join with ly_empresa on EMPRESA drops rows whose
	 * company code has no matching company, and each row gains the company name as NOME_EMPRESA.
	 */
	@Override
	public List<Ly_estagio_empresa> listar(String aluno, String disciplina, String turma, Short ano,
			Byte periodo, String estagio) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
		
		 
		 String sql = "select e.*, emp.NOME as NOME_EMPRESA" +
                " from Ly_estagio_empresa e" +
                " inner join ly_empresa emp on e.EMPRESA = emp.EMPRESA " +	                       
                "  where aluno = :aluno and disciplina =:disciplina and" +
                " turma = :turma and  ano =:ano and semestre = :periodo and estagio_trab = :estagio" +
                " ORDER BY ANO, SEMESTRE, DISCIPLINA, TURMA, ALUNO, ESTAGIO_TRAB";
		 // The "periodo" parameter binds to the SEMESTRE column and "estagio" binds to
		 // ESTAGIO_TRAB.
		 Map<String, Object> param = new HashMap<String, Object>();  
		 param.put("aluno", aluno);
		 param.put("disciplina", disciplina);
		 param.put("turma", turma);
		 param.put("ano", ano);
		 param.put("periodo", periodo);
		 param.put("estagio", estagio);
        
		return getRepositorio().buscarSQLDTO(sql, param, Ly_estagio_empresa.class);
	}

	/**
	 * Computes the next CHAVE inside one six-part group as the group's maximum plus one, with
	 * isnull mapping an empty group to 0. For example, existing keys 1, 2 and 5 give 6, and no
	 * rows give 1.
	 */
	private Long geraOrdem(String alunoId, String disciplina, String turma, Short ano, 
			Byte periodo, String estagio) {
		Validacoes.validarCampoObrigatorio(alunoId, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
		
		 Map<String, Object> param = new HashMap<String, Object>();  
	     param.put("aluno", alunoId);
		 param.put("disciplina", disciplina);
		 param.put("turma", turma);
		 param.put("ano", ano);
		 param.put("periodo", periodo);
		 param.put("estagio", estagio);
		
		DataMap ordemMap = getRepositorio().buscaResultadoUnicoSql(
				"SELECT isnull(max(CHAVE), 0) + 1 as CHAVE FROM Ly_estagio_empresa "
                        + "WHERE ALUNO = :aluno " 
						+ "and DISCIPLINA = :disciplina "
						+ "and TURMA = :turma "
						+ "and ANO = :ano "
						+ "and SEMESTRE = :periodo "
						+ "and ESTAGIO_TRAB = :estagio ", 
						param);
		
		// The aggregate always yields exactly one row, so the single-result lookup has a value to
		// read.
		return ordemMap.getLong("CHAVE");
	}

	/**
	 * Runs the base-class checks in a fixed order (fields, primary key, unique key, foreign key,
	 * references) before the business check, always with a null old entity. Any check that throws
	 * prevents the insert.
	 */
	@Override
	public Ly_estagio_empresa inserirNaMao(Ly_estagio_empresa entidadeNova) {
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		// Column and parameter names differ in places: ciaSeguro feeds COMP_SEGURO, data feeds
		// DATA_PROTOCOLO, tipo feeds TIPO_REMUNERACAO and periodo feeds SEMESTRE.
		String sql = "insert into LY_ESTAGIO_EMPRESA ("
				+ "APOLICE, CARGA_HORARIA, CARGO, COMP_SEGURO, DATA_PROTOCOLO, EMAIL, EMPRESA, EXTRA_CURRICULAR, "
				+ " FUNCAO, MOEDA, PROTOCOLO, SALARIO, SUPERVISOR, TIPO_REMUNERACAO, ALUNO, " 
				+ "ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, TURMA) " 
				+ " values (:apolice, :cargaHoraria, :cargo, :ciaSeguro, :data, :email, :empresa, :extraCurricular, "
				+ ":funcao, :moeda, :protocolo, :salario, :supervisor, :tipo, "
				+ " :aluno, :ano, :disciplina, :estagio, :periodo, :turma ) ";
		
		Map<String, Object> param = new HashMap<String, Object>();  
		
		param.put("apolice", entidadeNova.getApolice());
		param.put("cargaHoraria", entidadeNova.getCarga_horaria());
		param.put("cargo", entidadeNova.getCargo());
		param.put("ciaSeguro", entidadeNova.getComp_seguro());
		param.put("data", entidadeNova.getData_protocolo());
		param.put("email", entidadeNova.getEmail());
		param.put("empresa", entidadeNova.getEmpresa());
		param.put("extraCurricular", entidadeNova.getExtra_curricular());
		param.put("funcao", entidadeNova.getFuncao());
		param.put("moeda", entidadeNova.getMoeda());
		param.put("protocolo", entidadeNova.getProtocolo());
		param.put("salario", entidadeNova.getSalario());
		param.put("supervisor", entidadeNova.getSupervisor());
		param.put("tipo", entidadeNova.getTipo_remuneracao());
		    
		param.put("aluno", entidadeNova.getAluno());
		param.put("disciplina", entidadeNova.getDisciplina());
		param.put("turma", entidadeNova.getTurma());
		param.put("ano", entidadeNova.getAno());
		param.put("periodo", entidadeNova.getSemestre());
		param.put("estagio", entidadeNova.getEstagio_trab());

		// CHAVE is not inserted; the value returned by the insert becomes the key
		String retorno = getRepositorio().executaInsert(sql, param);
		// The returned string must be numeric. A non-numeric value makes the Long constructor
		// throw NumberFormatException after the row has already been inserted.
		entidadeNova.setChave(new Long(retorno));
		return entidadeNova;
	}

	/**
	 * The constant "1 = 1" lets each optional filter be appended with AND. A null or empty
	 * argument adds no filter, so both empty returns every company ordered by code.
	 */
	@Override
	public List<DataMap> listarEmpresas(String empresa, String nome) {
		final StringBuilder sql = new StringBuilder(
		"select * from ly_empresa where 1 = 1 ");
		final DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql.append(" AND EMPRESA = :empresa ");
			params.put("empresa", empresa);
		}
		if (!Validacoes.ehNullOuVazio(nome)) {
			sql.append(" AND NOME LIKE :nome ");
			// The name is wrapped for a substring match: "abc" becomes "%abc%" and matches any
			// name containing it.
			params.put("nome", "%" + nome + "%");
		}
		sql.append(" order by EMPRESA");
		
		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}
	
	/**
	 * Maps the transfer object onto the procedure's parameters, executes it, and writes only the
	 * valid flag and the message back onto the same object, which it returns.
	 */
	@EP(substitui = true)
	public techne.lyceum.nucleo.ep.td.ValidaEstagioEmpresaTD epValidaEstagioEmpresa(
			techne.lyceum.nucleo.ep.td.ValidaEstagioEmpresaTD validaEstagioEmpresaTD) {

		//Serão passados como parâmetro ano, período, disciplina, turma, aluno, estagio_trab, chave e empresa
		
		if (validaEstagioEmpresaTD == null) {
			validaEstagioEmpresaTD = new ValidaEstagioEmpresaTD();
		}

		A_valida_ly_estagio_empresa.Params paramsValidaEstagioEmpresa = new A_valida_ly_estagio_empresa.Params();
		paramsValidaEstagioEmpresa.setP_aluno(validaEstagioEmpresaTD.getAluno());
		paramsValidaEstagioEmpresa.setP_disciplina(validaEstagioEmpresaTD.getDisciplina());
		paramsValidaEstagioEmpresa.setP_turma(validaEstagioEmpresaTD.getTurma());
		paramsValidaEstagioEmpresa.setP_ano(validaEstagioEmpresaTD.getAno());
		paramsValidaEstagioEmpresa.setP_semestre(validaEstagioEmpresaTD.getSemestre());
		paramsValidaEstagioEmpresa.setP_estagio_trab(validaEstagioEmpresaTD.getEstagio_trab());
		paramsValidaEstagioEmpresa.setP_chave(validaEstagioEmpresaTD.getChave());
		paramsValidaEstagioEmpresa.setP_empresa(validaEstagioEmpresaTD.getEmpresa());
		paramsValidaEstagioEmpresa.setP_comp_seguro(validaEstagioEmpresaTD.getComp_seguro());
		paramsValidaEstagioEmpresa.setP_apolice(validaEstagioEmpresaTD.getApolice());
		paramsValidaEstagioEmpresa.setP_salario(validaEstagioEmpresaTD.getSalario());
		paramsValidaEstagioEmpresa.setP_moeda(validaEstagioEmpresaTD.getMoeda());
		paramsValidaEstagioEmpresa.setP_tipo_remuneracao(validaEstagioEmpresaTD.getTipo_remuneracao());
		paramsValidaEstagioEmpresa.setP_extra_curricular(validaEstagioEmpresaTD.getExtra_curricular());
		paramsValidaEstagioEmpresa.setP_protocolo(validaEstagioEmpresaTD.getProtocolo());
		paramsValidaEstagioEmpresa.setP_supervisor(validaEstagioEmpresaTD.getSupervisor());
		paramsValidaEstagioEmpresa.setP_funcao(validaEstagioEmpresaTD.getFuncao());
		paramsValidaEstagioEmpresa.setP_cargo(validaEstagioEmpresaTD.getCargo());
		paramsValidaEstagioEmpresa.setP_email(validaEstagioEmpresaTD.getEmail());
		paramsValidaEstagioEmpresa.setP_carga_horaria(validaEstagioEmpresaTD.getCarga_horaria());
		// The message and flag are passed in as well as read back, so the procedure receives
		// whatever values the caller had already set.
		paramsValidaEstagioEmpresa.setP_msg(validaEstagioEmpresaTD.getMsg());
		paramsValidaEstagioEmpresa.setP_valido(validaEstagioEmpresaTD.getValido());


		A_valida_ly_estagio_empresa.execute(repositorio, paramsValidaEstagioEmpresa);



		// Only these two outputs are copied back; every other field of the transfer object keeps
		// the value it was sent with.
		validaEstagioEmpresaTD.setValido(paramsValidaEstagioEmpresa.getP_valido());
		validaEstagioEmpresaTD.setMsg(paramsValidaEstagioEmpresa.getP_msg());

		return validaEstagioEmpresaTD;
	}

	/**
	 * Builds the transfer object from the entity's loose field values and delegates to
	 * epValidaEstagioEmpresa.
	 */
	private ValidaEstagioEmpresaTD executaEpValidaEstagioEmpresa(String aluno, 
			String disciplina, String turma, Short ano, Byte semestre, String estagioTrabalho, 
			Long chave, String empresa, String comp_seguro, String apolice, BigDecimal salario, String moeda, 
			String tipoRemuneracao, String extraCurricular, Long protocolo, String supervisor, 
			String funcao, String cargo, String email, BigDecimal carga_horaria, Date data_protocolo) {

		techne.lyceum.nucleo.ep.td.ValidaEstagioEmpresaTD validaEstagioEmpresaTD = new techne.lyceum.nucleo.ep.td.ValidaEstagioEmpresaTD();

		validaEstagioEmpresaTD.setAluno(aluno);
		validaEstagioEmpresaTD.setDisciplina(disciplina);
		validaEstagioEmpresaTD.setTurma(turma);
		// Short, Byte and Long key values become BigDecimal, and a null stays null instead of
		// failing on unboxing; for example, semester 2 becomes BigDecimal 2.
		validaEstagioEmpresaTD.setAno(ano == null ? null : new BigDecimal(ano.shortValue()));
		validaEstagioEmpresaTD.setSemestre(semestre == null ? null : new BigDecimal(semestre.byteValue()));
		validaEstagioEmpresaTD.setEstagio_trab(estagioTrabalho);
		validaEstagioEmpresaTD.setChave(chave == null ? null : new BigDecimal(chave.longValue()));
		validaEstagioEmpresaTD.setEmpresa(empresa);
		validaEstagioEmpresaTD.setComp_seguro(comp_seguro);
		validaEstagioEmpresaTD.setApolice(apolice);
		validaEstagioEmpresaTD.setSalario(salario);
		validaEstagioEmpresaTD.setMoeda(moeda);
		validaEstagioEmpresaTD.setTipo_remuneracao(tipoRemuneracao);
		validaEstagioEmpresaTD.setExtra_curricular(extraCurricular);
		validaEstagioEmpresaTD.setProtocolo(protocolo == null ? null : new BigDecimal(protocolo.longValue()));
		validaEstagioEmpresaTD.setSupervisor(supervisor);
		validaEstagioEmpresaTD.setFuncao(funcao);
		validaEstagioEmpresaTD.setCargo(cargo); 
		validaEstagioEmpresaTD.setEmail(email);
		validaEstagioEmpresaTD.setCarga_horaria(carga_horaria);
		validaEstagioEmpresaTD.setData_protocolo(data_protocolo);

		return epValidaEstagioEmpresa( validaEstagioEmpresaTD);
	}
}
