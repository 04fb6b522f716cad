package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.Proc_email_autom_confirma_ingresso;
import techne.lyceum.data.storedprocedures.Proc_email_autom_lista_espera;

@Service("servicoIngresso")
public class ServicoIngressoImpl implements ServicoIngresso {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	
	@Override
	public List<DataMap> listarTiposDeIngresso() {
		// Each fragment carries its own spacing, so SELECT, the column names and FROM stay apart
		// in the joined text.
		StringBuilder consulta = new StringBuilder("SELECT");
		
		consulta.append("    tipo_ingresso,");
		consulta.append("    descricao ");
		consulta.append("FROM LY_TIPO_INGRESSO");
		
		// Every admission-type row comes back as a DataMap holding tipo_ingresso and descricao.
		return this.repositorio.buscarSqlMap(consulta.toString());
	}
	
	
	@Override
	public void enviarEmailIngresso(String codAluno, String nomeCompleto, String nomeAbrev, String eMailPessoa,
									String eMailPai, String eMailMae, String eMailOutrosResp, String codCurso, String nomeCurso,
									String turno, String descricaoTurno, String curriculo, BigDecimal serie, String listaEspera) {
		
		// Only the exact string "S" selects the waiting-list procedure; "s", "N" or any other
		// value sends the admission confirmation. A null listaEspera throws NullPointerException
		// here, before either procedure runs.
		if (listaEspera.equals("S")) {
			Proc_email_autom_lista_espera.Params params = new Proc_email_autom_lista_espera.Params();
			
			params.setP_aluno(codAluno);
			params.setP_nome_compl(nomeCompleto);
			// nomeAbrev feeds P_NOME_COMPL_ALUNO while nomeCompleto feeds P_NOME_COMPL. The
			// confirmation branch uses the same mapping, so any change must be made in both
			// branches.
			params.setP_nome_compl_aluno(nomeAbrev);
			params.setP_email_aluno(eMailPessoa);
			params.setP_email_pai(eMailPai);
			params.setP_email_mae(eMailMae);
			params.setP_email_outro_resp(eMailOutrosResp);
			params.setP_curso(codCurso);
			params.setP_nome_curso(nomeCurso);
			params.setP_turno(turno);
			params.setP_nome_turno(descricaoTurno);
			params.setP_curriculo(curriculo);
			params.setP_serie(serie);
	
			Proc_email_autom_lista_espera.execute(repositorio, params);
		}else {
			Proc_email_autom_confirma_ingresso.Params params = new Proc_email_autom_confirma_ingresso.Params();
			
			params.setP_aluno(codAluno);
			params.setP_nome_compl(nomeCompleto);
			params.setP_nome_compl_aluno(nomeAbrev);
			params.setP_email_aluno(eMailPessoa);
			params.setP_email_pai(eMailPai);
			params.setP_email_mae(eMailMae);
			params.setP_email_outro_resp(eMailOutrosResp);
			params.setP_curso(codCurso);
			params.setP_nome_curso(nomeCurso);
			params.setP_turno(turno);
			params.setP_nome_turno(descricaoTurno);
			params.setP_curriculo(curriculo);
			params.setP_serie(serie);
			
			Proc_email_autom_confirma_ingresso.execute(repositorio, params);
		}
	}
}
