package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * This is the base data access for Ly_aluno. It holds the reference checks run before a change is
 * applied and the hook that calls the a_APrI_LY_ALUNO procedure.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

    /**
     * This check runs only for REMOCAO; every other operation returns at once. It reads the key
     * from the old entity, because on removal that is the row leaving the table. The new entity is
     * not used.
     */
    protected void validarReferenceFkProvaInstAlLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
            OperacaoDAO operacao) {
        if (operacao != OperacaoDAO.REMOCAO)
            return;

        /** Constrói e executa a query de busca */
        StringBuilder query = new StringBuilder();
        // SELECT DISTINCT 1 is used only as an existence test. Any number of matching rows gives
        // the same answer.
        query.append(" SELECT DISTINCT 1 FROM LY_PROVA_INSTITUCIONAL WHERE ");
        query.append(" LY_PROVA_INSTITUCIONAL.ALUNO = :aluno ");


        Map<String, Object> params = new HashMap<>();
        // The map key must equal the :aluno placeholder in the query text.
        params.put("aluno", entidadeVelha.getAluno());

        if (getRepositorio().existeRegistroSql(query.toString(), params)) {
            // The message key embeds the lowercased operation text between the fixed prefix and
            // suffix. Renaming the enum constant or changing its toString changes which message is
            // looked up.
            throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro."
                                          + operacao.toString()
                                              .toLowerCase()
                                          + ".nao.permitida.existe.aluno.associado.a.provainstitucional"));
        }
    }

    @Override
    protected void validarReferencias(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkAjCobAluAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoProgAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoReclassAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoRelatAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoUnidEnsAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAvalDescritivaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConfigContratoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkContrEmprAlunoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDiplomaLoteAluLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkFlAlunoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAgendaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAltMatLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunosCedidosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoAlunoDocLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoAreaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoBloqMatrwebLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCobrancaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCredCompLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCurproxAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCurseqAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoEtapasLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoRefAlunoAnt(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSemValidaAutomLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSerAluLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAluBloqEntrLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAproveitCredLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAreaTrabLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAtendAtendimenLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAtiviAlunoAtiLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAutorizacaoAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAuxturmaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvaliadorAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvaliadoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvisoAlunoAviLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvisoAlAvisoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBeneficioAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBolsaAlBolsaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBolsaPesquisaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCandiAlunoCanLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCarteirinhaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyChequAlunoCheLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCobraAlunoCobLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompraOfertaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompAlunoLisLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompAlCompimLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConjAlunoConLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContrAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContAluRemLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContAlImgRemLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoProLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoQuaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlDadosvLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosDadosHisLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosPosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosTrabConclLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDiplomaHistLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEmailLoteDestLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEventoRelacAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyExtraAlunoALyTabel(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFidelidadeAlunoLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistInscronlineDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistAlTranfdLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlunoConLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlHcurriLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlHcursoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyIndicIndAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyInterAlunoIntLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancAlLancdeLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLogCAlLogconLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatgrAlunoMatLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriAlMatricLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriAlMatrprLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriMatrAludLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOcorrAlunoOcoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOcorrPosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOrienAlunoOriLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPatrocLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoAlunoPlaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoEstudoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPremaAlunoPreLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPreMAlunoPreLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyRelacAlunoPesLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLySolicAlSolserLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTarefaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTermoFinancDefLyFinanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrancintervLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrancAlTrancaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTurmaAlunoTurLyAluno(entidadeVelha, entidadeNova, operacao);
		// The institutional exam check is last, so any reference reported by an earlier check is
		// shown instead of this one.
		validarReferenceFkProvaInstAlLyAluno(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_aluno entidade) {

        // If the procedure is absent, the method returns null without touching the entity or the
        // connection. Callers cannot tell this apart from a procedure that ran and reported no
        // error in position 1.
        if (!existeEP("a_APrI_LY_ALUNO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try {
            // PROCEDURE:
            CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                                                       + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

            // Position 1 carries no entity field. It is sent as null and read back after execution
            // as the error text the procedure reports, which becomes this method's return value.
            stmt.setString(1, null);

            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getConcurso());
            stmt.setString(4, entidade.getCandidato());
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            // shortValue() narrows the number before it is wrapped in a BigDecimal. Only values
            // from -32768 to 32767 arrive unchanged; 70000, for example, is sent as 4464. The same
            // narrowing applies to positions 11, 13 and 33.
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
            stmt.setString(9, entidade.getNome_compl());
            stmt.setString(10, entidade.getNome_abrev());
            stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null
                    ? new BigDecimal(entidade.getAnoconcl_2g().shortValue()) : null);
            stmt.setString(12, entidade.getTipo_ingresso());
            stmt.setBigDecimal(13, entidade.getAno_ingresso() != null
                    ? new BigDecimal(entidade.getAno_ingresso().shortValue()) : null);
            // byteValue() keeps only -128 to 127. For example, 2 is sent as 2, but 200 would be
            // sent as -56.
            stmt.setBigDecimal(14, entidade.getSem_ingresso() != null
                    ? new BigDecimal(entidade.getSem_ingresso().byteValue()) : null);
            stmt.setString(15, entidade.getSit_aluno());
            stmt.setString(16, entidade.getCred_educativo());
            stmt.setString(17, entidade.getTurma_pref());
            stmt.setString(18, entidade.getGrupo());
            stmt.setString(19, entidade.getAreacnpq());
            stmt.setString(20, entidade.getDiscipoutraserie());
            stmt.setString(21, entidade.getRef_aluno_ant());
            stmt.setString(22, entidade.getSit_aprov());
            stmt.setString(23, entidade.getCod_cartao());
            // The value is passed as java.sql.Date, not Timestamp, although the OUT type is
            // TIMESTAMP. Whether the time of day survives depends on the driver. Position 38 is
            // handled the same way.
            stmt.setDate(24, entidade.getDt_ingresso() != null ? new Date(entidade.getDt_ingresso().getTime())
                                                               : null);
            stmt.setString(25, entidade.getE_mail_interno());
            stmt.setBigDecimal(26, entidade.getNum_chamada() != null
                    ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
            stmt.setString(27, entidade.getCurso_ant());
            stmt.setString(28, entidade.getUnidade_fisica());
            stmt.setBigDecimal(29, entidade.getPessoa() != null
                    ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(30, entidade.getOutra_faculdade());
            stmt.setString(31, entidade.getCidade_2g());
            stmt.setString(32, entidade.getPais_2g());
            stmt.setBigDecimal(33, entidade.getCreditos() != null
                    ? new BigDecimal(entidade.getCreditos().shortValue()) : null);
            stmt.setString(34, entidade.getObs_aluno_finan());
            stmt.setString(35, entidade.getRepresentante_turma());
            stmt.setString(36, entidade.getTipo_aluno());
            stmt.setString(37, entidade.getFaculdade_conveniada());
            stmt.setDate(38,
                    entidade.getStamp_atualizacao() != null
                            ? new Date(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setString(39, entidade.getUnidade_ensino());
            stmt.setString(40, entidade.getInstituicao());
            stmt.setString(41, entidade.getClassif_aluno());
            stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null
                    ? new BigDecimal(entidade.getDist_aluno_unidade().longValue()) : null);
            stmt.setString(43, entidade.getNome_social());

            // REGISTRE OS PARAMETROS DE SAIDA:
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Every position is registered as OUT after being set as IN, so all 43 are INOUT. The
            // procedure can rewrite any field of the entity, including the key in position 2. Each
            // SQL type here must match the setter used for the same position above.
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.CHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.CHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.CHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(43, java.sql.Types.VARCHAR);

            stmt.execute();

            // PEGUE O RETORNO DOS PARAMETROS DE SAIDA:
            erro = stmt.getString(1);
            // Results are copied back in place, so the same Ly_aluno instance the caller passed in
            // ends up holding the values the procedure returned.
            entidade.setAluno(stmt.getString(2));
            entidade.setConcurso(stmt.getString(3));
            entidade.setCandidato(stmt.getString(4));
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            // getShort returns 0 for an SQL NULL, so getString is checked first to keep a NULL
            // result as null on the entity rather than turning it into 0. The same check guards
            // every numeric field read below.
            entidade.setSerie(stmt.getString(8) != null ? stmt.getShort(8) : null);
            entidade.setNome_compl(stmt.getString(9));
            entidade.setNome_abrev(stmt.getString(10));
            entidade.setAnoconcl_2g(stmt.getString(11) != null ? stmt.getShort(11) : null);
            entidade.setTipo_ingresso(stmt.getString(12));
            entidade.setAno_ingresso(stmt.getString(13) != null ? stmt.getShort(13) : null);
            entidade.setSem_ingresso(stmt.getString(14) != null ? stmt.getByte(14) : null);
            entidade.setSit_aluno(stmt.getString(15));
            entidade.setCred_educativo(stmt.getString(16));
            entidade.setTurma_pref(stmt.getString(17));
            entidade.setGrupo(stmt.getString(18));
            entidade.setAreacnpq(stmt.getString(19));
            entidade.setDiscipoutraserie(stmt.getString(20));
            entidade.setRef_aluno_ant(stmt.getString(21));
            entidade.setSit_aprov(stmt.getString(22));
            entidade.setCod_cartao(stmt.getString(23));
            // The value is read with getDate, so whatever the procedure returns comes back as a
            // java.sql.Date. SQL NULL yields null here without a separate check.
            entidade.setDt_ingresso(stmt.getDate(24));
            entidade.setE_mail_interno(stmt.getString(25));
            entidade.setNum_chamada(stmt.getString(26) != null ? stmt.getLong(26) : null);
            entidade.setCurso_ant(stmt.getString(27));
            entidade.setUnidade_fisica(stmt.getString(28));
            entidade.setPessoa(stmt.getString(29) != null ? stmt.getLong(29) : null);
            entidade.setOutra_faculdade(stmt.getString(30));
            entidade.setCidade_2g(stmt.getString(31));
            entidade.setPais_2g(stmt.getString(32));
            entidade.setCreditos(stmt.getString(33) != null ? stmt.getShort(33) : null);
            entidade.setObs_aluno_finan(stmt.getString(34));
            entidade.setRepresentante_turma(stmt.getString(35));
            entidade.setTipo_aluno(stmt.getString(36));
            entidade.setFaculdade_conveniada(stmt.getString(37));
            // The update stamp is taken from the procedure's result, replacing the value the
            // entity had before the call.
            entidade.setStamp_atualizacao(stmt.getDate(38));
            entidade.setUnidade_ensino(stmt.getString(39));
            entidade.setInstituicao(stmt.getString(40));
            entidade.setClassif_aluno(stmt.getString(41));
            entidade.setDist_aluno_unidade(stmt.getString(42) != null ? stmt.getLong(42) : null);
            entidade.setNome_social(stmt.getString(43));

            // This returns the text from position 1 exactly as the procedure left it. It may be
            // null.
            return erro;

        } catch (SQLException e) {
            // Any SQLException raised while preparing, binding or executing is rethrown as
            // TechneApplicationException carrying the driver's message. Neither branch returns a
            // value.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

}
