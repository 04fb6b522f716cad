/*
 * Declares the data-access service for history header records: listing a student's headers and
 * looking up other institutions and the course names used in headers.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_historico_cabecalho;

public interface ServicoHistoricoCabecalhoDAO extends IServicoDAO<Ly_historico_cabecalho>{
	public List<Ly_historico_cabecalho> listarHistoricoCabecalho(String aluno);
	
	public List<DataMap> buscaOutrasInstituicoes(String codInstituicao, String nomeInstituicao);
	
	public List<DataMap> buscaCursoHistoricoCabecalho(String codCurso, String nomeCurso);
}
