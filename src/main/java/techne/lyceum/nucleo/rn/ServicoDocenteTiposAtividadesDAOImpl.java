/*
 * Spring service for teacher activity types. validarOperacao stops an activity from being
 * withdrawn once it has schedule rows. The listing and the lookup run native SQL through the
 * inherited repository. inserirNaMao calls the base validation hooks one by one and then writes
 * the row, reading back the generated code.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteTiposAtividadesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;
import techne.lyceum.util.Validacoes;

/**
 * Serviço de Docente_tipos_atividades - Tipo Atividade de Docentes
 * 
 */
@Service ("servicoDocenteTiposAtividadesDAO")
public class ServicoDocenteTiposAtividadesDAOImpl extends ServicoDocenteTiposAtividadesDAOBase implements ServicoDocenteTiposAtividadesDAO
{
	@Override 
	protected void validarOperacao(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao)
	{
		// Only updates are checked. The rule applies when DISPONIVEL changes to "N" from any other
		// value, null included.
		if (operacao.equals(OperacaoDAO.ALTERACAO)){
			if ("N".equals(entidadeNova.getDisponivel()) && !"N".equals(entidadeVelha.getDisponivel())){
				// Because of HAVING count > 0, the query returns no row when the activity has no
				// schedules, so any non-empty result means schedules exist.
				String sql = " select count(atv_docente) total from ly_docente_atividades_horarios where codativ_docen = :codigo having count(atv_docente) > 0 ";
				DataMap params = new DataMap();
				params.put("codigo", entidadeVelha.getCodativ_docen());
				
				DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
				
				if (!Validacoes.ehNullOuVazio(retorno)){
					throw new LyceumException(" Já existem horários cadastrados para esta atividade. Não é possível alterar o disponível para 'Não' para esta atividade");
				}
				
			}
		}
	}
	
	@Override
	public List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo){
		String sql = "SELECT DTA.CODATIV_DOCEN,DTA.DESCRICAO,DTA.DISPONIVEL,DTA.GRUPO,I.DESCR as DESCR  "
					 +"FROM LY_DOCENTE_TIPOS_ATIVIDADES DTA "
					 +"LEFT JOIN ITEMTABELA I ON I.ITEM = DTA.GRUPO  AND TAB = 'GrupoAtivDocente' "
					 +"WHERE 1=1 ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(grupo)){
			sql += "AND DTA.GRUPO= :grupo ";
			params.put("grupo", grupo);
		}
		
		sql += " ORDER BY DTA.CODATIV_DOCEN ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docente_tipos_atividades.class);
	}
	
	@Override
	public Ly_docente_tipos_atividades obter(Short codigo){
		
		String sql = "SELECT * from LY_DOCENTE_TIPOS_ATIVIDADES where CODATIV_DOCEN = :codigo ";
		DataMap params = new DataMap();
		params.put("codigo", codigo);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_docente_tipos_atividades.class);
	}
	
	@Override
	public Ly_docente_tipos_atividades inserirNaMao(Ly_docente_tipos_atividades entidadeNova)
	{
		// Each hook gets null as the old entity because this is an insert; for INSERCAO, this
		// class's validarOperacao does nothing.
		preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		// Validações específicas implementadas nos filhos
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		// CODATIV_DOCEN is left out so that the database assigns it.
		String sql = " INSERT INTO LY_DOCENTE_TIPOS_ATIVIDADES (DESCRICAO,DISPONIVEL,GRUPO) VALUES(:descricao,:disponivel,:grupo) ";
		Map<String, Object> param = new HashMap<>();
		param.put("descricao", entidadeNova.getDescricao());
		param.put("disponivel", entidadeNova.getDisponivel());
		param.put("grupo", entidadeNova.getGrupo());
		
		
		// posOperacao runs before the INSERT executes, so at that point the entity has no code
		// yet.
		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		String retorno = getRepositorio().executaInsert(sql, param);
		// The returned key text is parsed as a Short, so a non-numeric value or one above 32767
		// throws NumberFormatException.
		entidadeNova.setCodativ_docen(new Short(retorno));
		
		return entidadeNova;
	}
}
