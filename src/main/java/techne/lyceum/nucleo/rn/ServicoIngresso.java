/*
 * Declares the ingresso service: a list of entry types, and an e-mail sender taking the student,
 * the addresses of student and guardians, course, turno, curriculum, series and a waiting-list
 * value.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;
import techne.data.DataMap;

/** Serviço implementado por ServicoIngressoImpl. */
public interface ServicoIngresso {

	List<DataMap> listarTiposDeIngresso();
	void enviarEmailIngresso(String codAluno, String nomeCompleto, String nomeAbrev, String eMailPessoa, String eMailPai, String eMailMae, String eMailOutrosResp, String codCurso, String nomeCurso, String turno, String descricaoTurno, String curriculo, BigDecimal serie, String listaEspera);
}
