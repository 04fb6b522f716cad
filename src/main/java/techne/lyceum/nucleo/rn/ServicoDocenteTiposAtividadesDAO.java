/*
 * Contract for the teacher activity-type service: list by group, look up by code, and insert a row
 * whose code the database assigns.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;

/**
 * Serviço de Docente_tipos_atividades - Tipo Atividade de Docentes
 * 
 */
public interface ServicoDocenteTiposAtividadesDAO extends IServicoDAO<Ly_docente_tipos_atividades>
{
	List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo);
	
	Ly_docente_tipos_atividades obter(Short codigo);
	
	Ly_docente_tipos_atividades inserirNaMao(Ly_docente_tipos_atividades entidadeNova);
}
