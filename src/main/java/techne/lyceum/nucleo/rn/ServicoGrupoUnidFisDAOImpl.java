/*
 * Lists the groups of LY_GRUPO_UNID_FIS ordered by GRUPO, either all of them or filtered by exact
 * group and by partial description; validarOperacao applies no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoUnidFisDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_fis;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoUnidFisDAO")
public class ServicoGrupoUnidFisDAOImpl extends ServicoGrupoUnidFisDAOBase implements ServicoGrupoUnidFisDAO{

	public List<Ly_grupo_unid_fis> listar(){
		String sql = "SELECT * FROM LY_GRUPO_UNID_FIS ORDER BY GRUPO";
		return getRepositorio().buscarSQLDTO(sql, Ly_grupo_unid_fis.class);
	}

	@Override
    public List<Ly_grupo_unid_fis> listar(String grupo, String descricao) {
        // WHERE 1=1 lets each optional filter be appended with a leading AND.
        String sql = "SELECT * FROM LY_GRUPO_UNID_FIS \n where 1=1 ";
        DataMap param = new DataMap();
        if(!Validacoes.ehNullOuVazio(grupo)) {
            sql+="and GRUPO = :grupo ";
            param.put("grupo", grupo);
        }
        // Each filter is added only when Validacoes.ehNullOuVazio returns false for it; descricao
        // is wrapped in % so that 'lab' matches any description containing it.
        if(!Validacoes.ehNullOuVazio(descricao)) {
            sql+="and DESCRICAO like :descricao ";
            param.put("descricao", "%"+descricao+"%");
        }
        

        sql+="ORDER BY GRUPO";
        return getRepositorio().buscarSQLDTO(sql, param,Ly_grupo_unid_fis.class);
    }
	
	@Override
	protected void validarOperacao(Ly_grupo_unid_fis entidadeVelha, Ly_grupo_unid_fis entidadeNova, OperacaoDAO operacao) {
		
	}

}
