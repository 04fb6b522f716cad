/*
 * Data-service contract for Ly_diario_eletronico. It adds a listing by discipline, class, year,
 * semester and agenda, and a single lookup that also takes a topic code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;

public interface ServicoDiarioEletronicoDAO extends IServicoDAO<Ly_diario_eletronico> {
	List<Ly_diario_eletronico> listar(String disciplina, String turma, Short ano, Byte semestre, Long agenda);
	Ly_diario_eletronico obter(String curso, String turno, Short ano, Byte semestre, Long agenda, String codTopico);
}
