/*
 * Contract for the LY_BOLSA_PESQUISA service, adding to the IServicoDAO operations a per-student
 * listing and a copy of one student's rows to another.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa_pesquisa;

public interface ServicoBolsaPesquisaDAO extends IServicoDAO<Ly_bolsa_pesquisa> {

	public abstract List<Ly_bolsa_pesquisa> listarBolsasPesquisaPorAluno(String codAluno);

	public abstract void copiaBolsasPesquisaAlunoAnteriorParaNovoAluno(String codAlunoAntigo, String codAlunoNovo);

}
