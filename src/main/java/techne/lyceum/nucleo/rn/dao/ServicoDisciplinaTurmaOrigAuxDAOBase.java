/*
 * Describes the LY_DISCIPLINA_TURMA_ORIG_AUX table to the ServicoDAO framework and enforces its
 * rules for one entity type. getDefinicaoColunas lists the eleven columns, and validarCampos
 * combines validarNull and validarTamanhoCampos according to the operation kind. validarPrimaryKey
 * checks the key against the repository. Failures are raised as LyceumException with text from
 * getErrorMessage. The six execute methods each call an optional stored procedure with the
 * entity's eleven column values in column order, and the Pr variants for insert, update and delete
 * copy the procedure's returned values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/**
 * Specializes techne.data.ServicoDAO for Ly_disciplina_turma_orig_aux by overriding its protected
 * validation and procedure hooks; every procedure call uses the connection obtained from
 * getRepositorio().
 */
public abstract class ServicoDisciplinaTurmaOrigAuxDAOBase
        extends techne.data.ServicoDAO<techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux> {

    public ServicoDisciplinaTurmaOrigAuxDAOBase() {
    }

    /**
     * Table name in upper case; the same name forms the suffix of every procedure called below,
     * and its lower-case form is the prefix of every message key.
     */
    public String getTabela() {
        return "LY_DISCIPLINA_TURMA_ORIG_AUX";
    }

    /**
     * Builds a new list on each call, so callers can modify the result without affecting later
     * calls. Its order, ID through STAMP_ATUALIZACAO, is the order in which the procedures below
     * take the column values as parameters 2 to 12.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList();

        // Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna; the
        // sizes here match the limits that validarTamanhoCampos enforces.
        DataMap id = new DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO_GRANDE");
        // 15 digits, the same bound validarTamanhoCampos applies to the decimal text of id.
        id.put("tamanhoColuna", 15);
        listaColunas.add(id);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);

        DataMap grupo_disc = new DataMap();
        grupo_disc.put("nomeColuna", "GRUPO_DISC");
        grupo_disc.put("tipoColuna", "T_CODIGO");
        grupo_disc.put("tamanhoColuna", 20);
        listaColunas.add(grupo_disc);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap num_ofertas = new DataMap();
        num_ofertas.put("nomeColuna", "NUM_OFERTAS");
        num_ofertas.put("tipoColuna", "T_NUMERO");
        num_ofertas.put("tamanhoColuna", 10);
        // num_ofertas may have up to 10 digits, so 9999999999 passes validation and 10000000000
        // does not.
        listaColunas.add(num_ofertas);

        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        // Unlike the other ten columns, this one carries a plain SQL type name rather than a T_
        // domain, and validarTamanhoCampos never checks its size of 23.
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);

        return listaColunas;
    }

    /**
     * Método responsável por traduzir os códigos de mensagens de erros a serem
     * exibidos ao usuário.
     *
     */
    public String getErrorMessage(String chave) {

        // Every branch follows the same pattern. If MensagemLyceum.get returns something other
        // than the key, that text is used; if it echoes the key back, the built-in Portuguese text
        // is returned. For example, when no translation exists for the id-not-informed key, the
        // result is "Campo id não informado.". A translated text costs two lookups, one for the
        // test and one for the return.
        if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.id.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id não informado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo periodo não informado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo periodo não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo serie não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo_disc não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.num_ofertas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo num_ofertas não informado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.num_ofertas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo num_ofertas não permitido.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo stamp_atualizacao não informado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.disciplinaturmaorigaux.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DisciplinaTurmaOrigAux não cadastrado.";
        } else if (chave.equals("lyceum.ly_disciplina_turma_orig_aux.cadastro.disciplinaturmaorigaux.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DisciplinaTurmaOrigAux já cadastrado.";
        }

        // An unknown key is returned unchanged, so the exception then shows the raw key. A null
        // chave throws NullPointerException at the first equals.
        return chave;
    }

    /**
     * Método responsável por validar campos não informados.
     *
     */
    protected void validarNull(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade, boolean validaIdentity) {

        // The checks run in a fixed order (id, ano, periodo, num_ofertas, stamp_atualizacao), and
        // the first missing field throws, so a call reports at most one field. Id is only required
        // when validaIdentity is true.
        if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.id.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.ano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.periodo.nao.informado"));
        }

        // num_ofertas is the only required field among the last five columns; curso through
        // disciplina may stay null.
        if (Validacoes.ehNullOuVazio(entidade.getNum_ofertas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.num_ofertas.nao.informado"));
        }

        // stamp_atualizacao must be present, yet validarTamanhoCampos has no size check for it.
        if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
        }

    }

    /**
     * Método responsável por validar o tamanho dos campos.
     *
     */
    protected void validarTamanhoCampos(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade) {

        // Numeric fields are measured by the length of their decimal text, so a minus sign counts
        // as one character. For serie, a value of -99 gives "-99" (3 characters) and passes, while
        // -100 gives 4 characters and throws.
        if (entidade.getId() != null && entidade.getId().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.id.nao.permitido"));
        }

        // For ano, a value of 12345 becomes "12345", whose 5 characters exceed 4 and throw.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        // Periodo allows 2 characters, so any value from -9 to 99 passes.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
        }

        // String fields are measured in Java chars. A null field skips its check, since absence is
        // validarNull's concern.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.curso.nao.permitido"));
        }

        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.turno.nao.permitido"));
        }

        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }

        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.serie.nao.permitido"));
        }

        if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
        }

        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }

        // Each check throws on the first oversized field, so fields after it go unchecked in that
        // call.
        if (entidade.getNum_ofertas() != null && entidade.getNum_ofertas().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.tamanho.campo.num_ofertas.nao.permitido"));
        }

    }

    /**
     * Método responsável por validar os campos preenchidos. Método também
     * utilizado para validações comuns a inserção onde poderá chamar o método
     * de validações de campos não informados e tamanho dos campos.
     *
     */
    @Override
    protected void validarCampos(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeVelha, techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeNova, techne.data.OperacaoDAO operacao) {

        // On insert, only the new entity exists and id is not required; both methods throw
        // LyceumException, so the size check runs only if the null check passes.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal, only the old entity is checked, and here id must be present.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration, the new entity is validated before the old one, so a fault in the new
            // values is reported first. Operations other than these three pass with no checks.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Método responsável por validar a PK das entidades
     *
     */
    @Override
    protected void validarPrimaryKey(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeVelha, techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeNova, techne.data.OperacaoDAO operacao) {

        // Removal fails with nao.cadastrado if the old entity has no PK or the repository's
        // existePK does not find it.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.disciplinaturmaorigaux.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration checks the new entity's PK only when it is non-null; a null PK skips the
            // repository lookup. Insert has no key check here.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_orig_aux.cadastro.disciplinaturmaorigaux.nao.cadastrado"));
            }
        }

    }

    /**
     * Método responsável por executar a PrI
     *
     */
    @Override
    protected String executePrI(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade) {

        // If existeEP returns false for this procedure name, the method returns null without
        // preparing a statement, which makes the procedure optional.
        if (!existeEP("a_APrI_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        // Only the CallableStatement is closed by the try-with-resources; the connection is left
        // open for the repository.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Twelve placeholders: parameter 1 carries the error text, and parameters 2 to 12 carry
        // the column values in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            // Parameter 1 starts as null and is registered as VARCHAR output below, making it the
            // slot through which the procedure reports an error text.
            stmt.setString(1, null);
            // Numeric fields go out as BigDecimal built from the wrapper's primitive value; a null
            // field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setString(10, entidade.getDisciplina());
            stmt.setBigDecimal(11, entidade.getNum_ofertas() != null ? new BigDecimal(entidade.getNum_ofertas()) : null);
            // The timestamp is bound as a java.sql.Timestamp built from the same millisecond value
            // and read back as a TIMESTAMP output.
            stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Registering an output on each parameter already set makes all twelve in-and-out, so
            // the procedure can change any column value before insertion.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.TIMESTAMP);

            // The outputs are read only after execute; reading them before it would fail.
            stmt.execute();


            // The entity is overwritten with whatever the procedure returned. Per JDBC, getLong,
            // getShort and getByte turn a SQL NULL into 0 for the key and num_ofertas; serie keeps
            // null.
            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            // serie is tested with getObject first, so a NULL output stays null instead of
            // becoming 0.
            entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setGrupo_disc(stmt.getString(9));
            entidade.setDisciplina(stmt.getString(10));
            entidade.setNum_ofertas(stmt.getLong(11));
            entidade.setStamp_atualizacao(stmt.getTimestamp(12));

        } catch (SQLException e) {

            // Any SQLException from preparing, binding, executing or reading is rethrown as
            // TechneApplicationException carrying only the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the procedure's text from parameter 1, which may be null; the initial empty
        // string is only kept if no exception occurs before parameter 1 is read, and it is
        // overwritten there.
        return erro;
    }

    /**
     * Método responsável por executar a PoI
     *
     */
    @Override
    protected String executePoI(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade) {

        // The procedure is optional here too: if existeEP returns false, the method returns null.
        if (!existeEP("a_APoI_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Takes the same twelve parameters as executePrI, but the column values are inputs only.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setString(10, entidade.getDisciplina());
            stmt.setBigDecimal(11, entidade.getNum_ofertas() != null ? new BigDecimal(entidade.getNum_ofertas()) : null);
            stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Only parameter 1 is registered as output, so this method never modifies the entity.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();


            // The procedure's error text, possibly null, becomes the return value.
            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns null only when the procedure is absent; otherwise it returns whatever parameter
        // 1 held after execute.
        return erro;
    }

    /**
     * Método responsável por executar a PrU
     *
     */
    @Override
    protected String executePrU(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeNova,
            techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeVelha) {

        // The arguments arrive as (nova, velha), but the call binds the old entity's values first.
        if (!existeEP("a_APrU_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // 23 placeholders: parameter 1 is the error text, parameters 2 to 12 hold the old row, and
        // parameters 13 to 23 hold the new row, each block in column order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            // The old values are inputs only and are never read back, so entidadeVelha is left
            // unchanged.
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getCurso());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setString(7, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setString(9, entidadeVelha.getGrupo_disc());
            stmt.setString(10, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(11, entidadeVelha.getNum_ofertas() != null ? new BigDecimal(entidadeVelha.getNum_ofertas()) : null);
            stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            // The new row occupies parameters 13 to 23; for example, the new ano is parameter 14
            // and the new stamp_atualizacao is parameter 23.
            stmt.setBigDecimal(13, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setBigDecimal(19, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setString(20, entidadeNova.getGrupo_disc());
            stmt.setString(21, entidadeNova.getDisciplina());
            stmt.setBigDecimal(22, entidadeNova.getNum_ofertas() != null ? new BigDecimal(entidadeNova.getNum_ofertas()) : null);
            stmt.setTimestamp(23, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            // Outputs are registered only for parameter 1 and the new-row block 13 to 23, so the
            // procedure can rewrite just the new values.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.TIMESTAMP);

            stmt.execute();

            // As in executePrI, entidadeNova takes the procedure's values, with the same NULL
            // handling.
            erro = stmt.getString(1);
            entidadeNova.setId(stmt.getLong(13));
            entidadeNova.setAno(stmt.getShort(14));
            entidadeNova.setPeriodo(stmt.getByte(15));
            entidadeNova.setCurso(stmt.getString(16));
            entidadeNova.setTurno(stmt.getString(17));
            entidadeNova.setCurriculo(stmt.getString(18));
            entidadeNova.setSerie(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidadeNova.setGrupo_disc(stmt.getString(20));
            entidadeNova.setDisciplina(stmt.getString(21));
            entidadeNova.setNum_ofertas(stmt.getLong(22));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(23));

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        // The result is null when the procedure is absent, otherwise parameter 1's text, which may
        // be null.
        return erro;
    }

    /**
     * Método responsável por executar a PoU
     *
     */
    @Override
    protected String executePoU(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeNova,
            techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidadeVelha) {

        // If existeEP returns false, the method returns null and neither entity is touched.
        if (!existeEP("a_APoU_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same 23-parameter layout as executePrU: error text, then the old row, then the new row.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getCurso());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setString(7, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setString(9, entidadeVelha.getGrupo_disc());
            stmt.setString(10, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(11, entidadeVelha.getNum_ofertas() != null ? new BigDecimal(entidadeVelha.getNum_ofertas()) : null);
            stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setBigDecimal(13, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setBigDecimal(19, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setString(20, entidadeNova.getGrupo_disc());
            stmt.setString(21, entidadeNova.getDisciplina());
            stmt.setBigDecimal(22, entidadeNova.getNum_ofertas() != null ? new BigDecimal(entidadeNova.getNum_ofertas()) : null);
            stmt.setTimestamp(23, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            // Only the error slot is an output here, so neither entity is modified by this call.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The procedure's text, possibly null, is what the method returns.
            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        return erro;
    }

    /**
     * Método responsável por executar a PrD
     *
     */
    @Override
    protected String executePrD(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade) {

        // Optional procedure: if existeEP returns false, the method returns null.
        if (!existeEP("a_APrD_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same twelve-parameter layout as executePrI, with the entity being removed as the single
        // source of values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setString(10, entidade.getDisciplina());
            stmt.setBigDecimal(11, entidade.getNum_ofertas() != null ? new BigDecimal(entidade.getNum_ofertas()) : null);
            stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // All twelve parameters are in-and-out, as in executePrI, so the procedure can rewrite
            // the entity passed in.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.TIMESTAMP);

            stmt.execute();

            // The entity takes the procedure's values with the NULL handling described in
            // executePrI: id, ano, periodo and num_ofertas become 0 on NULL, while serie and the
            // string and timestamp fields keep null.
            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setGrupo_disc(stmt.getString(9));
            entidade.setDisciplina(stmt.getString(10));
            entidade.setNum_ofertas(stmt.getLong(11));
            entidade.setStamp_atualizacao(stmt.getTimestamp(12));

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns null if the procedure is absent, otherwise parameter 1's text.
        return erro;
    }

    /**
     * Método responsável por executar a PoD
     *
     */
    @Override
    protected String executePoD(techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux entidade) {

        // Optional procedure: if existeEP returns false, the method returns null.
        if (!existeEP("a_APoD_LY_DISCIPLINA_TURMA_ORIG_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same twelve-parameter layout as executePrD.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DISCIPLINA_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setString(10, entidade.getDisciplina());
            stmt.setBigDecimal(11, entidade.getNum_ofertas() != null ? new BigDecimal(entidade.getNum_ofertas()) : null);
            stmt.setTimestamp(12, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Only parameter 1 is registered as output, so the entity is passed in but never
            // changed.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {

                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the procedure's text from parameter 1, which may be null.
        return erro;
    }
}
