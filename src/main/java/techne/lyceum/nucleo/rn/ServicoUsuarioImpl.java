/*
 * Answers user permission questions and lists users. Each possuiAcesso method first checks its
 * required arguments, throwing on a missing one, then returns true when the matching view
 * (VW_FACULDADE, VW_DISCIPLINA, VW_TURMA or VW_CURSO) yields at least one row for the given keys.
 * No user is passed to these methods, so the answer depends only on what the view returns.
 * Privilege checks are delegated to ServicoUsuarioHD, and obtemUsuarioParaExecutarOperacoesOffline
 * tries three queries in turn until one gives a user.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.util.Validacoes;

@Service("servicoUsuario")
public class ServicoUsuarioImpl implements ServicoUsuario {

	/**
	 * Injected through setRepositorio; every query in this class goes through it.
	 */
	Repositorio repositorio;

	@Autowired
	ServicoUsuarioHD servicoUsuarioHD;

	/**
	 * @param repositorio
	 *            the repositorio to set
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public boolean ehPrivilegiado(String usuario) {
		// Delegates entirely to ServicoUsuarioHD, with no local query.
		return this.servicoUsuarioHD.ehPrivilegiado(usuario);
	}

	@Override
	public boolean possuiAcessoFaculdade(String faculdade) {

		Validacoes.validarCampoObrigatorio(faculdade, "Faculdade");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("faculdade", faculdade);
		String consulta = "SELECT FACULDADE FROM VW_FACULDADE WHERE FACULDADE = :faculdade";
		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(consulta, params);
		// The empty list assigned above is replaced by the query result, and both a null and an
		// empty result give false.
		if (retorno != null && !retorno.isEmpty()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean possuiAcessoDisciplina(String disciplina) {
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		String consulta = "SELECT DISCIPLINA FROM VW_DISCIPLINA WHERE DISCIPLINA = :disciplina";
		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(consulta, params);
		if (retorno != null && !retorno.isEmpty()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean possuiAcessoTurma(String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		// A class is identified by all four values together, so each one is required.
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		String consulta = "SELECT DISCIPLINA FROM VW_TURMA WHERE DISCIPLINA = :disciplina and " +
							"TURMA = :turma and ANO = :ano and SEMESTRE = :semestre";
		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(consulta, params);
		if (retorno != null && !retorno.isEmpty()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean possuiAcessoCurso(String curso) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("curso", curso);
		// Returns true when VW_CURSO has at least one row for the course.
		String consulta = "SELECT DISCIPLINA FROM VW_CURSO WHERE CURSO = :curso";
		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(consulta, params);
		if (retorno != null && !retorno.isEmpty()) {
			return true;
		}
		return false;
	}
	
	@Override
	public List<DataMap> listarUsuarios(){
		// Reads the USUARIO table with no filter. The label joins code and name, so code abc and
		// name Ana give "abc - Ana".
		StringBuilder sql = new StringBuilder("select USUARIO, usuario + ' - ' + nomeusuario as NOME_USUARIO from usuario ");
		return repositorio.buscarSqlMap(sql.toString());
	}
	
	@Override
	public List<DataMap> listarUsuarios(String usuario, String nomeUsuario) {
		DataMap param = new DataMap();
		// Unlike the no-argument overload, this one reads HD_USUARIO. WHERE 1=1 lets each optional
		// filter be appended as an AND clause, and when both arguments are empty every user is
		// listed.
		String sql = " SELECT USUARIO, NOME FROM HD_USUARIO WHERE 1=1";
		
		if (!Validacoes.ehNullOuVazio(usuario)){
			param.put("usuario", usuario);
			sql += " AND USUARIO = :usuario ";
		}
		
		if (!Validacoes.ehNullOuVazio(nomeUsuario)){
			param.put("nomeUsuario", "%" +nomeUsuario +"%");
			sql += " AND NOME LIKE :nomeUsuario ";
		}
		
		return repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public String obtemUsuarioParaExecutarOperacoesOffline() {
		// pesquisa se existe um usuário com o nome zeus
		String sql01 = "SELECT USUARIO FROM USUARIO (NOLOCK) WHERE LOWER(USUARIO) = :usuario";
		// LOWER on the column makes the match case-insensitive, so a stored "Zeus" is found and
		// returned with its stored case.
		Map<String, Object> pars01 = new HashMap<>();
		pars01.put("usuario", "zeus");
		Object obj01 = repositorio.buscaPrimeiroCampoSql(sql01, pars01);
		
		if (!Validacoes.ehNullOuVazio(obj01)) {
			return (String)obj01;
		}
		
		// pesquisa um usuário que tenha privilégio
		String sql02 = "SELECT USUARIO FROM USUARIO (NOLOCK) WHERE LOWER(PRIVIL) = :privil";
		Map<String, Object> pars02 = new HashMap<>();
		pars02.put("privil", "s");
		// No ORDER BY is used, so when several users are privileged, the one returned depends on
		// the order in which the database yields rows.
		Object obj02 = repositorio.buscaPrimeiroCampoSql(sql02, pars02);
		if (!Validacoes.ehNullOuVazio(obj02)) {
			return (String)obj02;
		}
		
		// obtem o primeiro usuário retornado, sem ordenação
		String sql03 = "SELECT USUARIO FROM USUARIO (NOLOCK)";
		// This last fallback is reached only when neither earlier query found a non-empty value.
		return (String)repositorio.buscaPrimeiroCampoSql(sql03);
	}
}
