/*
 * Lists lecturers attached to a class council, each with the lecturer's full name joined from
 * LY_DOCENTE, and applies no extra write validation.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocentesConsClasseDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docentes_cons_classe;
import techne.lyceum.util.Validacoes;

@Service("servicoDocentesConsClasseDAO")
public class ServicoDocentesConsClasseDAOImpl extends ServicoDocentesConsClasseDAOBase implements ServicoDocentesConsClasseDAO {

	/**
	 * Left empty, so inserts, updates and removals pass without any rule specific to this entity.
	 */
	@Override
	protected void validarOperacao(Ly_docentes_cons_classe entidadeVelha, Ly_docentes_cons_classe entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_docentes_cons_classe> listar(Long id) {
		
		StringBuilder sb = new StringBuilder();
		sb.append("select ")
				.append("   dcs.* ")
				.append("  ,d.NOME_COMPL docenteNome ")
				.append("from ")
				.append("  LY_DOCENTES_CONS_CLASSE dcs inner join LY_DOCENTE d ")
				.append("  on dcs.NUM_FUNC  = d.NUM_FUNC ") 
				.append("where 1 = 1 ");
		Map<String, Object> parameters = new HashMap<String, Object>();
		// A null or empty id adds no filter, so rows of every council come back.
		if(!Validacoes.ehNullOuVazio(id)) {
			sb.append("  and dcs.ID_CONSELHO_CLASSE = :id ");
			parameters.put("id", id);
		}
		// Sorting by council and then lecturer number keeps each council's members together, in a
		// stable order.
		sb.append("order by ")
			.append("  dcs.ID_CONSELHO_CLASSE ")
			.append("  ,dcs.NUM_FUNC ");
		
		
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_docentes_cons_classe.class);
	}
}
