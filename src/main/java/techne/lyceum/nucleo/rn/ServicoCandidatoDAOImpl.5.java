package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;

@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO {

	/**
	 * Listar Candidatos por oferta e situacao. Situacao desconhecida retorna lista vazia.
	 */
	@Override
	public List<DataMap> listarCandidatosSituacaoPorOferta(Long ofertaCurso, String situacaoCandidato,
			QueryAttributes qa) {
		String sql = null;
		// Matching is case-insensitive, so "espera" and "ESPERA" pick the same query. A null
		// situacaoCandidato matches no branch and returns an empty list without querying.
		if ("INTERESSADOS".equalsIgnoreCase(situacaoCandidato)) {
			// The INTERESSADOS rows come from LY_OFERTA_CURSO_INTERESSE, so CANDIDATO, CONCURSO
			// and ALUNO are always NULL here; the columns keep the same row shape as the other
			// branches. Contact strings are built as isnull(DDD,'') + ' ' + number, so DDD null
			// and FONE '3333-4444' gives ' 3333-4444'.
			sql = "select NULL AS CANDIDATO, NULL AS CONCURSO, NULL AS ALUNO,  OCI.NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_CELULAR,'') + ' ' + CELULAR as CELULAR, EMAIL AS EMAIL "
					+ " from LY_OFERTA_CURSO_INTERESSE oci "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OCI.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where oci.OFERTA_DE_CURSO = :oferta ";

		} else if ("ESPERA".equalsIgnoreCase(situacaoCandidato)) {
			// ESPERA treats a null ALOCADO as 'N', so pre-enrolments never marked appear here.
			// PREMATRICULADOS requires ALOCADO = 'S', so a null-ALOCADO row shows only here.
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO AS CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_PRE_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null " + " and oo.OFERTA_DE_CURSO = :oferta and isnull(pm.ALOCADO,'N') = 'N'";

		} else if ("PREMATRICULADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Both UNION halves must keep the same column count and order. UNION also drops rows
			// that are identical in both halves. The first half covers offers with no CONCURSO;
			// the second reaches students through their selection-process option and call.
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME,  "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_PRE_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and pm.ALOCADO = 'S' " + " UNION "
					+ " select c.CANDIDATO, c.CONCURSO, a.ALUNO, c.NOME_COMPL AS NOME,  "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato c " + "  join VW_aluno a on c.candidato = a.candidato and c.concurso = a.concurso "
					+ " join LY_OPCOES_PROC_SELETIVO OP on c.concurso=op.concurso and c.candidato = op.candidato "
					+ " join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato and op.ordem=cv.ordem "
					+ " JOIN ly_oferta_curso OC ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSO "
					+ "AND OC.CURSO=A.CURSO AND OC.TURNO=A.TURNO AND OC.CURRICULO=A.CURRICULO "
					+ " where  exists (select 1 from ly_pre_matricula where aluno = a.aluno) "
					+ " and oc.oferta_de_curso = :oferta ";

		} else if ("MATRICULADOS".equalsIgnoreCase(situacaoCandidato)) {
			// The SIT_MATRICULA list here is the exact opposite of the one in CANCELADOS. Change
			// both together or a status will show in both lists or in neither. NOT IN also drops
			// rows whose SIT_MATRICULA is null.
			sql = "select A.CANDIDATO AS CANDIDATO, A.CONCURSO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and SIT_MATRICULA not in ('Cancelado','Trancado','Dispensado') "
					+ " UNION " + " select c.CANDIDATO, C.CONCURSO, a.ALUNO, c.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato c " + "  join VW_aluno a on c.candidato = a.candidato and c.concurso = a.concurso "
					+ " join LY_OPCOES_PROC_SELETIVO OP on c.concurso=op.concurso and c.candidato = op.candidato "
					+ " join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato and op.ordem=cv.ordem "
					+ " JOIN ly_oferta_curso OC ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSO "
					+ "AND OC.CURSO=A.CURSO AND OC.TURNO=A.TURNO AND OC.CURRICULO=A.CURRICULO "
					+ " where  exists (select 1 from LY_MATRICULA where aluno = a.aluno and SIT_MATRICULA not in ('Cancelado','Trancado','Dispensado'))" + "  and OC.oferta_de_curso = :oferta ";

		} else if ("INSCRITOS".equalsIgnoreCase(situacaoCandidato)) {
			// INSCRITOS, CONFIRMADOS, PROSPECTO and PROSPECTO2 differ only in SIT_CANDIDATO_VEST.
			// op.ORDEM = 1 keeps each candidate's first option only. The left join keeps
			// candidates with no student row, with ALUNO null.
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Inscrito'";

		} else if ("CONFIRMADOS".equalsIgnoreCase(situacaoCandidato)) {
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Confirmado'";

		} else if ("CANCELADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Rows from this branch carry no CONCURSO column. Both halves select CANDIDATO, ALUNO,
			// NOME, FONE, CELULAR, EMAIL in that order.
			sql = "select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME,  "
					+ "isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " FROM LY_MATRICULA pm " + "  INNER JOIN VW_ALUNO A ON A.ALUNO = pm.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + " "
					+ " inner join LY_OPCOES_OFERTA oo on oo.DISCIPLINA = pm.DISCIPLINA "
					+ "and oo.TURMA = pm.TURMA and oo.ANO = pm.ANO and oo.SEMESTRE = pm.SEMESTRE "
					+ " inner join LY_OFERTA_CURSO o2 on o2.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
					+ " where  o2.CONCURSO is null and oo.OFERTA_DE_CURSO = :oferta and SIT_MATRICULA in ('Cancelado','Trancado','Dispensado') "
					+ " UNION " + " select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  inner join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Cancelado' ";

		} else if ("PROSPECTO".equalsIgnoreCase(situacaoCandidato)) {
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Prospecto'";

		} else if ("PROSPECTO2".equalsIgnoreCase(situacaoCandidato)) {
			// The branch key is PROSPECTO2, but the stored status it matches is 'Prospecto_2'.
			sql = "select ca.CANDIDATO, CA.CONCURSO, a.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ " from ly_candidato ca " + "  left join VW_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta AND op.ORDEM = 1 AND CA.SIT_CANDIDATO_VEST = 'Prospecto_2'";

		} else if ("CONVOCADOS".equalsIgnoreCase(situacaoCandidato)) {
			// Only the candidate's lowest call ORDEM is kept, so a candidate called more than once
			// appears once per matching offer. A call already marked MATRICULADO is left out, and
			// a null MATRICULADO counts as 'N'. ALUNO is read from LY_CANDIDATO, not from
			// VW_ALUNO.
			sql = "select ca.CANDIDATO, CA.CONCURSO, CA.ALUNO, ca.NOME_COMPL AS NOME,"
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  FROM LY_CANDIDATO CA " + "          inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO "
					+ "          inner join LY_CONVOCADOS_VEST cv on op.concurso=cv.concurso and op.candidato=cv.candidato"
					+ "          inner join ly_oferta_curso oc ON OC.OFERTA_DE_CURSO = OP.OFERTA_DE_CURSo and oc.CURSO_OFERTADO = CV.CURSO_VEST "

					+ "          INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + "         WHERE oc.OFERTA_DE_CURSO = :oferta " + "          and cv.ORDEM = (select min(cv2.ordem) from LY_CONVOCADOS_VEST cv2 where cv2.candidato = ca.candidato and cv2.concurso = ca.concurso)"
					+ "          and isnull(CV.MATRICULADO,'N') = 'N' ";

		} else if ("PAGOS".equalsIgnoreCase(situacaoCandidato)) {
			// PAGOS and NAOPAGOS use opposite conditions. This one is BOLETO_TIPO_PAGAMENTO not
			// null and not 'Estorno', or a charge with valor <= 0. NAOPAGOS is boleto null or
			// 'Estorno', or valor > 0. Edit them as a pair. Rows carry no CONCURSO column. The
			// second half lists offer purchases, so it can return students who never came through
			// a selection process.
			sql = "select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_candidato ca " + "  left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta "
					+ " and op.ORDEM = 1 " + " AND CA.BOLETO_TIPO_PAGAMENTO is not null AND CA.SIT_CANDIDATO_VEST <> 'Estorno' " + " union "
					+ " select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_compra_oferta co " + "  inner join VW_ALUNO a on co.ALUNO = a.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + "  inner join vw_cobranca c "
					+ " on c.cobranca = CO.cobranca " + " where co.oferta_de_curso = :oferta and  c.valor <= 0";

		} else if ("NAOPAGOS".equalsIgnoreCase(situacaoCandidato)) {

			// This is the counterpart of PAGOS; see the conditions there. A charge of exactly 0
			// counts as paid, not here.
			sql = "select ca.CANDIDATO, a.ALUNO, ca.NOME_COMPL AS NOME, "
					+ " isnull(DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + FONE_CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_candidato ca " + "  left join LY_ALUNO a on a.CONCURSO = ca.CONCURSO and a.CANDIDATO = ca.CANDIDATO "
					+ " inner join LY_OPCOES_PROC_SELETIVO op on op.CANDIDATO = CA.CANDIDATO and op.CONCURSO = CA.CONCURSO  "
					+ " INNER JOIN LY_OFERTA_CURSO OC ON OP.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
					+ " INNER JOIN VW_CURSO VWC ON VWC.CURSO = OC.CURSO " + " where OP.OFERTA_DE_CURSO = :oferta and op.ORDEM = 1  AND (CA.BOLETO_TIPO_PAGAMENTO is null or CA.SIT_CANDIDATO_VEST = 'Estorno') "
					+ " union "
					+ " select A.CANDIDATO AS CANDIDATO, A.ALUNO AS ALUNO,  A.NOME_COMPL AS NOME, "
					+ " isnull(P.DDD_FONE,'') + ' ' + FONE as FONE, isnull(DDD_FONE_CELULAR,'') + ' ' + CELULAR as CELULAR, E_MAIL AS EMAIL "
					+ "  from ly_compra_oferta co " + "  INNER join VW_ALUNO a on co.ALUNO = a.ALUNO "
					+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " + "  inner join vw_cobranca c "
					+ " on c.cobranca = CO.cobranca " + " where co.oferta_de_curso = :oferta and  c.valor > 0";

		} else
			return new ArrayList<DataMap>();

		// The single named parameter :oferta is bound to every occurrence in the chosen query,
		// including both UNION halves. A null ofertaCurso makes each "= :oferta" compare with
		// NULL, which matches no row.
		DataMap params = new DataMap();
		params.put("oferta", ofertaCurso);

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params, qa);

		return retorno;
	}
}
