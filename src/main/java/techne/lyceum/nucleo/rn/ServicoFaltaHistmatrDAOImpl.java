/*
 * Reads absence-history rows of type Ly_falta_histmatr through the inherited repository, using
 * native SQL with named parameters. One listar takes the full key of a student's course record
 * (aluno, ordem, ano, semestre, disciplina, turma) and adds each row's descricao from ly_freq. The
 * other listar returns every row for one aluno. validarOperacao is an empty override, so no checks
 * are added on writes here.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFaltaHistmatrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do DAO do serviço contexto de faltas.
 */
@Service("servicoFaltaHistmatrDAO")
public class ServicoFaltaHistmatrDAOImpl extends ServicoFaltaHistmatrDAOBase implements ServicoFaltaHistmatrDAO {

	@Override
	protected void validarOperacao(Ly_falta_histmatr entidadeVelha, Ly_falta_histmatr entidadeNova,
			OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_falta_histmatr> listar(String aluno, Short ordem, Short ano, Byte semestre, String disciplina,
			String turma) {

		// Each of the six arguments goes to Validacoes.validarCampoObrigatorio before any SQL is
		// built, labelled with the field name used in its message.
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		
		Map<String, Object> parametros = new HashMap();

		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);


		StringBuilder consultaSQL = new StringBuilder(
				" select h.*, f.descricao ");
		// The left join keeps history rows that have no ly_freq match, and their descricao is then
		// null. turma is tested in the join condition, so it limits which ly_freq rows attach
		// rather than removing history rows. h.semestre pairs with f.periodo and h.freq_id with
		// f.freq.
		consultaSQL.append(" from ly_falta_histmatr h ")
					.append(" left join ly_freq f ")
					.append(" on h.disciplina = f.disciplina ")
					.append(" and h.ano = f.ano ")
					.append(" and h.semestre = f.periodo ")
					.append(" and h.freq_id = f.freq ")
					.append(" and f.turma = :turma ")
				.append(" where h.aluno = :aluno ")
					.append(" and h.ordem = :ordem ")
					.append(" and h.ano = :ano ")
					.append(" and h.semestre = :semestre ")
					.append(" and h.disciplina = :disciplina ")
					.append(" order by f.ordem ");

		List<Ly_falta_histmatr> frequenciasHistoricoAluno = this.getRepositorio().buscarSQLDTO(consultaSQL.toString(),
				parametros, Ly_falta_histmatr.class);

		return frequenciasHistoricoAluno;
	}

	@Override
	public List<Ly_falta_histmatr> listar(String aluno) {

		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		// Only aluno filters this query and it has no order by, so the database decides the row
		// order.
		String sql = " select * from Ly_falta_histmatr h where h.aluno = :aluno ";
		Map<String, Object> param = new HashMap();
		param.put("aluno", aluno);
		List<Ly_falta_histmatr> lista = this.getRepositorio().buscarSQLDTO(sql, param, Ly_falta_histmatr.class);

		return lista;
	}

}
