/*
 * Queries and prepares LY_TURMA_UNID_FISICA rows on top of the generic DAO inherited from
 * ServicoTurmaUnidFisicaDAOBase. listar builds a filtered select mapped to Ly_turma_unid_fisica,
 * and preOperacao assigns a new key before an insert.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaUnidFisicaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma_unid_fisica;

@Service("servicoTurmaUnidFisicaDAO")
public class ServicoTurmaUnidFisicaDAOImpl extends ServicoTurmaUnidFisicaDAOBase implements ServicoTurmaUnidFisicaDAO {
	
	@Override
	public List<Ly_turma_unid_fisica> listar(String curso, String turno, String unidFisica, String serie) {
		// Each non-empty argument adds one equality filter, and where 1=1 lets every filter begin
		// with and. With no filters, the whole table is returned ordered by CHAVE.
		String sql = "select * from LY_TURMA_UNID_FISICA where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql = sql + "and CURSO=:curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql = sql + "and TURNO=:turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(unidFisica)) {
			sql = sql + "and UNID_FISICA=:unidFisica ";
			param.put("unidFisica", unidFisica);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql = sql + "and SERIE=:serie ";
			param.put("serie", serie);
		}
		sql = sql + "ORDER BY CHAVE";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_turma_unid_fisica.class);

	}

	@Override
	protected void validarOperacao(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_turma_unid_fisica entidadeVelha, Ly_turma_unid_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// The next key is the highest CHAVE read as a number plus 1, and coalesce gives 1 on
			// an empty table. For example, existing keys 7 and 41 give 42.
			String sql = "select 1 + coalesce(max(cast(chave as numeric)),0) as chave from LY_TURMA_UNID_FISICA";
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql);

			// An empty result stops the insert with a LyceumException instead of leaving the key
			// unset.
			if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException(MensagemLyceum.get("ServicoTurmaUnidFisicaDAOImpl.preOperacao.nao.foi.possivel.gerar.chave"));
			}
			entidadeNova.setChave(retorno.getLong("chave"));

		}
	}

}
