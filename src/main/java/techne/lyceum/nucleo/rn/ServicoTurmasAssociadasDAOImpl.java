/*
 * Lists and prepares LY_TURMAS_ASSOCIADAS rows on top of the generic DAO inherited from
 * ServicoTurmasAssociadasDAOBase. listar adds display names from the dependency, faculty and
 * physical-unit tables. preOperacao fills in the key on insert and a default status on insert and
 * update.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoTurmasAssociadasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turmas_associadas;

@Service("servicoTurmasAssociadasDAO")
public class ServicoTurmasAssociadasDAOImpl extends ServicoTurmasAssociadasDAOBase implements ServicoTurmasAssociadasDAO  {
	
	@Autowired
	private ServicoPeriodoLetivoDAO servicoPeriodoLetivoDAO;
	
	@Override
	public List<Ly_turmas_associadas> listar(String curso, String turno, String curriculo) {
		// Left joins keep associated turmas that have no matching dependency, faculty or unit,
		// leaving those descriptions null. dependenciaDescricao joins the code and the student
		// count, so a dependency with 40 students reads as its code followed by ' - 40'.
		String sql = "select distinct ta.*, " +
						"d.DEPENDENCIA+' - '+convert(varchar,d.NUM_ALUNOS) as dependenciaDescricao," +
						" f.NOME_COMP as nomefaculdade," +
						"uf.NOME_COMP as nomeUnidfis" +
						" from LY_TURMAS_ASSOCIADAS ta" +
						" left join LY_DEPENDENCIA d on ta.DEPENDENCIA=d.DEPENDENCIA" +
						" left join LY_FACULDADE f on ta.FACULDADE=f.FACULDADE" +
						" left join LY_UNIDADE_FISICA uf on ta.UNIDADE_FISICA=uf.UNIDADE_FIS" +
						" where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql = sql + "and ta.CURSO=:curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql = sql + "and ta.TURNO=:turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql = sql + "and ta.CURRICULO=:curriculo ";
			param.put("curriculo", curriculo);
		}
		sql = sql + "ORDER BY ta.CHAVE";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_turmas_associadas.class);

	}

	@Override
	protected void validarOperacao(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_turmas_associadas entidadeVelha, Ly_turmas_associadas entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// This uses the same key scheme as the physical-unit DAO: the highest CHAVE as a
			// number plus 1, or 1 when the table is empty.
			String sql = "select 1 + coalesce(max(cast(chave as numeric)),0) as chave from ly_turmas_associadas";
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql);	
			Long proximaChave = new Long(retorno.get("chave").toString());
			entidadeNova.setChave(proximaChave);
		}
		// An empty status becomes 'Ativa' on insert and update, so these rows pass the
		// STATUS_TURMA = 'Ativa' filters used in ServicoTurmaPreferencialImpl.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getStatus_turma()))
				entidadeNova.setStatus_turma("Ativa");
		}
	}
	
}
