/*
 * Lists every Ly_conselho_classe row with its course name and course type description. No
 * per-operation validation is added.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoConselhoClasseDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;

/* Fim dos imports */

@Service("servicoConselhoClasseDAO")
public class ServicoConselhoClasseDAOImpl extends ServicoConselhoClasseDAOBase implements ServicoConselhoClasseDAO {

	@Override
	public List<Ly_conselho_classe> listar(){
		StringBuilder sb = new StringBuilder();
		
		// The inner joins drop rows without a matching course or course type. Results are ordered
		// by ID_CONSELHO_CLASSE, then ANO, then PERIODO.
		sb.append("select    cc.*   ,tc.DESCRICAO tipoCursoDescricao   ,c.NOME cursoNome from    LY_CONSELHO_CLASSE cc inner join LY_CURSO c   on c.CURSO = cc.CURSO inner join LY_TIPO_CURSO tc   on tc.TIPO = cc.TIPO_CURSO order by    cc.ID_CONSELHO_CLASSE   ,cc.ANO   ,cc.PERIODO");
				
		return getRepositorio().buscarSQLDTO(sb.toString(), Ly_conselho_classe.class);
	}

	@Override
	protected void validarOperacao(Ly_conselho_classe entidadeVelha, Ly_conselho_classe entidadeNova, OperacaoDAO operacao) {
		//Usado para consistência customizada
	}
	
}
