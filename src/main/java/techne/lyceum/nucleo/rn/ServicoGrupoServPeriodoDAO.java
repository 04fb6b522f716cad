/*
 * Declares the service contract for Ly_grupo_serv_periodo records: filtered listing, lookups of
 * services and groups, the full list of student groups, and a row check keyed by year, period,
 * service and group.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;
import techne.lyceum.nucleo.tabela.Ly_grupo_serv_periodo;

public interface ServicoGrupoServPeriodoDAO extends IServicoDAO<Ly_grupo_serv_periodo> {

    public List<Ly_grupo_serv_periodo> listar(String servico, String grupo, Short ano, String periodo);

    public List<DataMap> buscaServico(String descrServico, String codServico);

    public List<Ly_grupo_aluno> listarGruposDeAlunos();

    public List<DataMap> buscaGrupoServico(String codGrupoServ, String descrGrupoServ, Short ano, Byte periodo);
    
    public List<Ly_grupo_serv_periodo> existeGrupoServPeriodo(Short anoCopia, Byte periodoCopia, String servico, String grupo);

}
