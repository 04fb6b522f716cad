package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.util.Validacoes;

@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO {

	@Override
	public List<DataMap> listarCandidatosSituacaoPorConcurso(String concurso, String situacaoCandidato,
			QueryAttributes qa) {
		String sql = null;

		// The match ignores case, and a null or unrecognized situation returns an empty list
		// without touching the database.
		if ("PREMATRICULADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO, ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,   " + "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  "
					+ "from ly_candidato ca   "
					+ "INNER join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND EXISTS (SELECT TOP 1 1 FROM LY_PRE_MATRICULA M WHERE M.ALUNO = A.ALUNO)";
		else if ("MATRICULADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,  "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  "
					+ "from ly_candidato ca   " + "INNER join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND EXISTS (SELECT TOP 1 1 FROM LY_MATRICULA M WHERE M.ALUNO = A.ALUNO "
					+ " and sit_matricula not in ('Cancelado','Trancado','Dispensado'))";
		else if ("INSCRITOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Inscrito'";
		else if ("CONFIRMADOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Confirmado'";
		else if ("CANCELADOS".equalsIgnoreCase(situacaoCandidato))
			sql = " select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  " + "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Cancelado' ";
		else if ("PROSPECTO".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND  CA.SIT_CANDIDATO_VEST = 'Prospecto'";
		else if ("PROSPECTO2".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL  " + "from ly_candidato ca   "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "
					+ "where ca.CONCURSO = :concurso AND CA.SIT_CANDIDATO_VEST = 'Prospecto_2'";
		else if ("CONVOCADOS".equalsIgnoreCase(situacaoCandidato))
			sql = "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ "isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL   " + "from ly_candidato ca    "
					+ "inner join LY_CONVOCADOS_VEST cv on cv.CANDIDATO = CA.CANDIDATO and cv.CONCURSO = CA.CONCURSO    "
					+ "left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO   " + "where ca.CONCURSO = :concurso ";
		
		else if ("PAGOS".equalsIgnoreCase(situacaoCandidato))
			sql =  "select ca.CANDIDATO,  ca.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,  isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL   " + 
					"from ly_candidato ca   " + 
					"left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO  "+ 
					"where ca.CONCURSO = :concurso "+
					" AND CA.BOLETO_TIPO_PAGAMENTO is not null AND CA.SIT_CANDIDATO_VEST <> 'Estorno' ";
		else
			return new ArrayList<DataMap>();

		// Every query text binds only :concurso, so this single parameter serves all branches.
		DataMap params = new DataMap();
		params.put("concurso", concurso);

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params, qa);

		return retorno;
	}

	@Override
	public boolean existeCandidatoInscritoNoConcurso(String nomeCandidato, String dtNascCandidato, String concursoCandidato) {

		// All three inputs are checked before any query is built.
		Validacoes.validarCampoObrigatorio(nomeCandidato, "Nome do candidato");
		Validacoes.validarCampoObrigatorio(dtNascCandidato, "Data de nascimento");
		Validacoes.validarCampoObrigatorio(concursoCandidato, "Concurso");

		// The casts give the bound strings the column types. dtNascCandidato must be a string the
		// server can convert to DATE, or the query fails.
		final String sql = "SELECT 1 AS RESULT FROM LY_CANDIDATO c " + "                                                                    "
				+ "INNER JOIN LY_CONCURSO con ON c.CONCURSO = con.CONCURSO                                                              "
				+ "WHERE c.NOME_COMPL = CAST (:nomeCandidato AS VARCHAR(100))                                                       "
				+ "AND c.DT_NASC = CAST(:dtNascCandidato AS DATE)                                                                   "
				+ "AND c.CONCURSO = CAST(:concursoCandidato AS VARCHAR(20) )                                                        "
				+ "AND con.ENSINO_BASICO = 'S'                                                                                    ";

		final Map<String, Object> params = new HashMap<>();
		params.put("nomeCandidato", nomeCandidato);
		params.put("dtNascCandidato", dtNascCandidato);
		params.put("concursoCandidato", concursoCandidato);

		final boolean resultado = getRepositorio().existeRegistroSql(sql, params);
		Validacoes.validarCampoObrigatorio(resultado, "Resultado");
		return resultado;
	}

	@Override
	protected void preOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates adjust the entity. Other operations pass through unchanged.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {				
			// Abbreviated names longer than 50 characters are cut down to the first and last word
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev()) && entidadeNova.getNome_abrev().length() > 50) {
				// The split is on single spaces, and only the first and last pieces are kept. A
				// 58-character name of eight words becomes words one and eight joined by one
				// space.
				final String[] nomeEmPartes = entidadeNova.getNome_abrev().split(" ");
				entidadeNova.setNome_abrev(nomeEmPartes[0] + " " + nomeEmPartes[nomeEmPartes.length -1 ]);
			}			
		}
	}

}
