package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_orientadores;

/**
 * Base DAO for LY_ORIENTADORES. It supplies the column definition and the error texts, validates
 * required fields, sizes, key and foreign keys, and calls the optional stored procedures that run
 * before and after insert, update and delete.
 */
public abstract class ServicoOrientadoresDAOBase extends ServicoDAO<Ly_orientadores> {

    /**
     * Define a tabela
     *
     * @return Nome da tabela.
     */
    public String getTabela() {
        // Table name used by ServicoDAO for this entity.
        return "LY_ORIENTADORES";
    }

    /**
     * Define a definição da tabela LY_ORIENTADORES.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Column order and sizes describe LY_ORIENTADORES. The sizes 15, 20, 3, 2000 and 40 are
        // repeated as literals in validarTamanhoCampos, so a change here must be made there too.
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        DataMap orientador = new DataMap();
        orientador.put("nomeColuna", "ORIENTADOR");
        orientador.put("tipoColuna", "numeric");
        orientador.put("tamanhoColuna", 3);
        listaColunas.add(orientador);
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFAEXTRALARGE");
        obs.put("tamanhoColuna", 2000);
        listaColunas.add(obs);
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        // DATA and DT_FIM are declared with size 23, but validarTamanhoCampos has no check for
        // either date.
        data.put("tamanhoColuna", 23);
        listaColunas.add(data);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "varchar");
        tipo.put("tamanhoColuna", 40);
        listaColunas.add(tipo);
        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim);
        return listaColunas;
    }

    /**
     * Obtem as mensagens de erro.
     *
     * @param chave Chave do erro.
     * @return Mensagem de erro.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_orientadores.cadastro.campo.num_func.nao.informado")) {
            // MensagemLyceum.get returning the key itself is taken to mean no text is registered
            // for it, and then the fixed Portuguese text below is used. For example, with no
            // registered text, the "num_func.nao.informado" key yields "Campo num_func não
            // informado.".
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Each default text here is used only when no registered text exists for its key.
                return "Campo num_func não informado.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo aluno não informado.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.campo.orientador.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo orientador não informado.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.tamanho.campo.orientador.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo orientador não permitido.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo obs não permitido.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.orientadores.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Orientadores não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.orientadores.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Orientadores já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.orientadores")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Aluno associado a Orientadores.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.orientadores")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Aluno associado a Orientadores.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.orientadores")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Docente associado a Orientadores.";
            }
        } else if (chave.equals("lyceum.ly_orientadores.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.orientadores")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Docente associado a Orientadores.";
            }
        }
        // Se nada for encontrado, mostrar a própria chave.
        return chave;
    }

    /**
     * Valida se algum campo obrigatório é NULL.
     *
     * @param entidade
     */
    protected void validarNull(Ly_orientadores entidade, boolean validaIdentity) {
            // The checks run in this order and stop at the first failure, so when several fields
            // are missing only the NUM_FUNC message is shown.
            if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.campo.num_func.nao.informado"));
            }
            if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.campo.aluno.nao.informado"));
            }
            if (Validacoes.ehNullOuVazio(entidade.getOrientador())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.campo.orientador.nao.informado"));
            }
    }
    
    /**
     * Valida o tamanho máximo dos campos.
     */
    protected void validarTamanhoCampos(Ly_orientadores entidade) {
        // Length is measured on the decimal text of the number, so a minus sign counts. 15 digits
        // pass and 16 fail, and -1 counts as two characters.
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // ORIENTADOR allows at most three characters of text: 999 passes and 1000 fails. Because
        // the sign counts, -99 is the lowest negative value that passes.
        if (entidade.getOrientador() != null && entidade.getOrientador().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.tamanho.campo.orientador.nao.permitido"));
        }
        if (entidade.getObs() != null && entidade.getObs().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        if (entidade.getTipo() != null && entidade.getTipo().length() > 40) {
            throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
    }    

    /**
     * Valida os campos obrigatórios e o tamanho dos campos conforme a operação.
     *
     * @param entidadeVelha Entidade recuperada do banco de dados, antes da
     * alteração.
     * @param entidadeNova Entidade que está sendo gravada / alterada / deletada
     * dependendo da operação.
     * @param operacao Tipo de operação que será executada (INSERÇÃO, ALTERAÇÃO
     * ou REMOÇÃO).
     */
    @Override
    protected void validarCampos(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {
        // Operations other than these three pass through with no check.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal validates only the stored entity; entidadeNova is not looked at.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration the new entity is checked before the old one, so when both are invalid
            // the new entity's error is the one reported. entidadeVelha must be non-null here.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // The stored entity is also checked for required fields and sizes, so an alteration
            // fails if the row already in the database breaks these rules.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Valida se a entidade existe ou não.
     *
     * @param entidadeVelha Entidade recuperada do banco de dados, antes da
     * alteração.
     * @param entidadeNova Entidade que está sendo gravada / alterada / deletada
     * dependendo da operação.
     * @param operacao Tipo de operação que será executada (INSERÇÃO, ALTERAÇÃO
     * ou REMOÇÃO).
     */
    @Override
    protected void validarPrimaryKey(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {
        // Removal requires a non-null key that exists in the repository. For alteration and
        // insertion, a null key skips the lookup and lets the operation pass this check.
        if (operacao == OperacaoDAO.REMOCAO) {
            // Testar se a entidade existe.
            if (entidadeVelha.getPK() == null || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_orientadores.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.orientadores.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Testar se a entidade existe.
            if (entidadeNova.getPK() != null && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_orientadores.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.orientadores.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Testar se a entidade não existe.
            if (entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), Ly_orientadores.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro.orientadores.ja.cadastrado"));
            }
        }
    }

    /**
     * Validar a existência do aluno na tabela LY_ALUNO para inseção ou
     * alteração
     *
     * @param entidadeVelha Entidade recuperada do banco de dados, antes da
     * alteração.
     * @param entidadeNova Entidade que está sendo gravada / alterada / deletada
     * dependendo da operação.
     * @param operacao Tipo de operação que será executada (INSERÇÃO, ALTERAÇÃO
     * ou REMOÇÃO).
     */
    protected void validarForeignKeyFkLyOrienAlunoOriLyAluno(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null aluno skips the lookup. Requiring the field is left to validarNull.
            if (entidadeNova.getAluno() == null) {
                return;
            }
            // On alteration, an unchanged aluno is not looked up again, so entidadeVelha must be
            // non-null. A row keeps passing this check as long as its aluno stays the same.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                return;
            }
            // DISTINCT 1 only needs one matching row. The value itself is never read.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name in lower case, so INSERCAO
                // gives
                // "lyceum.ly_orientadores.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.orientadores",
                // which getErrorMessage recognises. This works only while the enum's toString
                // yields INSERCAO and ALTERACAO. Any other text builds a key that getErrorMessage
                // does not know, and the raw key is shown as the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.aluno.associado.a.orientadores"));
            }
        }
    }

    /**
     * Validar a existência do docente na tabela LY_DOCENTE para inseção ou
     * alteração
     *
     * @param entidadeVelha Entidade recuperada do banco de dados, antes da
     * alteração.
     * @param entidadeNova Entidade que está sendo gravada / alterada / deletada
     * dependendo da operação.
     * @param operacao Tipo de operação que será executada (INSERÇÃO, ALTERAÇÃO
     * ou REMOÇÃO).
     */
    protected void validarForeignKeyFkLyOrienDocenteOLyDocen(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null NUM_FUNC skips the LY_DOCENTE lookup.
            if (entidadeNova.getNum_func() == null) {
                return;
            }
            // On alteration, an unchanged NUM_FUNC is not looked up again, so entidadeVelha must
            // be non-null.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation name the same way as the aluno check:
                // ALTERACAO gives
                // "lyceum.ly_orientadores.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.orientadores".
                // Renaming the enum constants breaks the match with getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_orientadores.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.docente.associado.a.orientadores"));
            }
        }
    }

    /**
     * Método interno utilizado para validar os campos de Foreign KEY
     *
     * @param entidadeVelha Entidade recuperada do banco de dados, antes da
     * alteração.
     * @param entidadeNova Entidade que está sendo gravada / alterada / deletada
     * dependendo da operação.
     * @param operacao Tipo de operação que será executada (INSERÇÃO, ALTERAÇÃO
     * ou REMOÇÃO).
     */
    @Override
    protected void validarForeignKey(Ly_orientadores entidadeVelha, Ly_orientadores entidadeNova, OperacaoDAO operacao) {
        // Aluno is checked before docente. When both are missing, only the aluno message is
        // raised.
        validarForeignKeyFkLyOrienAlunoOriLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyOrienDocenteOLyDocen(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Método chamado durante a validação ou execucao de evento de PRE
     * INSERT.Deve retornar uma string vazia para evento que sucedeu, se foi
     * uma validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidade - Objeto Ly_orientadores para validar.
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePrI(Ly_orientadores entidade) {
        // Verificar se existe evento externo de insert.
        if (!this.existeEP("a_APrI_LY_ORIENTADORES")) {
            // With no procedure for this event, null is returned, which the contract above treats
            // as success.
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ORIENTADORES(?,?,?,?,?,?,?,?)}")) {
            // Slot 1 carries the procedure's error text. It is sent as null, registered as VARCHAR
            // output, and its value is what this method returns; null or empty means no error.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            // NUM_FUNC is sent as a BigDecimal of its long value and ORIENTADOR as a BigDecimal of
            // its short value. A null field is sent as SQL NULL.
            stmt.setBigDecimal(2, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, (entidade.getOrientador() != null) ? new BigDecimal(entidade.getOrientador().shortValue()) : null);
            stmt.setString(5, entidade.getObs());
            // Dates are sent as java.sql.Timestamp built from the same millisecond value, matching
            // the TIMESTAMP registration of the output slots.
            stmt.setTimestamp(6, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(7, entidade.getTipo());
            stmt.setTimestamp(8, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // Parameters 2 to 8 are both input and output, so whatever the procedure leaves in
            // them replaces the entity's fields before the insert. getLong and getShort return 0
            // for an SQL NULL, so a NUM_FUNC or ORIENTADOR the procedure leaves null comes back as
            // 0, not null.
            entidade.setNum_func(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setOrientador(stmt.getShort(4));
            entidade.setObs(stmt.getString(5));
            entidade.setData(stmt.getTimestamp(6));
            entidade.setTipo(stmt.getString(7));
            entidade.setDt_fim(stmt.getTimestamp(8));
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException that carries only the
            // message text. The original exception and its error code are not passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Método chamado durante a validação ou execucao de evento de POST
     * INSERT.Deve retornar uma string vazia para evento que sucedeu, se foi
     * uma validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidade - Objeto Ly_orientadores para validar.
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePoI(Ly_orientadores entidade) {
        // Verificar se existe evento externo de insert.
        if (!this.existeEP("a_APoI_LY_ORIENTADORES")) {
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ORIENTADORES(?,?,?,?,?,?,?,?)}")) {
            // Same eight-slot layout as the pre-insert call, but only slot 1 is read back.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, (entidade.getOrientador() != null) ? new BigDecimal(entidade.getOrientador().shortValue()) : null);
            stmt.setString(5, entidade.getObs());
            stmt.setTimestamp(6, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(7, entidade.getTipo());
            stmt.setTimestamp(8, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Post-insert registers only the error slot as output, so the procedure cannot change
            // the entity here.
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Método chamado durante a validação ou execucao de evento de PRE
     * UPDATE.Deve retornar uma string vazia para evento que sucedeu, se foi
     * uma validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidadeNova - Objeto Ly_orientadores a ser gravado.
     * @param entidadeVelha - Objeto Ly_orientadores gravado aterioramente
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePrU(Ly_orientadores entidadeNova, Ly_orientadores entidadeVelha) {
        // Verificar se existe evento externo de update.
        if (!this.existeEP("a_APrU_LY_ORIENTADORES")) {
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ORIENTADORES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Fifteen slots: the error text, the seven old column values, then the seven new ones,
            // each group in the column order of getDefinicaoColunas.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            // The procedure receives the old row first, in slots 2 to 8, and the new row after it,
            // in slots 9 to 15. This is the reverse of this method's own parameter order (nova,
            // velha).
            stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, (entidadeVelha.getOrientador() != null) ? new BigDecimal(entidadeVelha.getOrientador().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getObs());
            stmt.setTimestamp(6, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(7, entidadeVelha.getTipo());
            stmt.setTimestamp(8, (entidadeVelha.getDt_fim() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(9, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
            stmt.setString(10, entidadeNova.getAluno());
            stmt.setBigDecimal(11, (entidadeNova.getOrientador() != null) ? new BigDecimal(entidadeNova.getOrientador().shortValue()) : null);
            stmt.setString(12, entidadeNova.getObs());
            stmt.setTimestamp(13, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(14, entidadeNova.getTipo());
            stmt.setTimestamp(15, (entidadeNova.getDt_fim() != null) ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // Only slots 9 to 15 are registered as output, so only entidadeNova takes the
            // procedure's values, with the same NULL-to-0 rule for the numeric fields.
            // entidadeVelha is never changed.
            entidadeNova.setNum_func(stmt.getLong(9));
            entidadeNova.setAluno(stmt.getString(10));
            entidadeNova.setOrientador(stmt.getShort(11));
            entidadeNova.setObs(stmt.getString(12));
            entidadeNova.setData(stmt.getTimestamp(13));
            entidadeNova.setTipo(stmt.getString(14));
            entidadeNova.setDt_fim(stmt.getTimestamp(15));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Método chamado durante a validação ou execucao de evento de POST
     * UPDATE.Deve retornar uma string vazia para evento que sucedeu, se foi
     * uma validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidadeNova - Objeto Ly_orientadores a ser gravado.
     * @param entidadeVelha - Objeto Ly_orientadores gravado aterioramente
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePoU(Ly_orientadores entidadeNova, Ly_orientadores entidadeVelha) {
        // Verificar se existe evento externo de update.
        if (!this.existeEP("a_APoU_LY_ORIENTADORES")) {
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ORIENTADORES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same fifteen-slot layout as the pre-update call: error text, old row, new row.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, (entidadeVelha.getOrientador() != null) ? new BigDecimal(entidadeVelha.getOrientador().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getObs());
            stmt.setTimestamp(6, (entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(7, entidadeVelha.getTipo());
            stmt.setTimestamp(8, (entidadeVelha.getDt_fim() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(9, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
            stmt.setString(10, entidadeNova.getAluno());
            stmt.setBigDecimal(11, (entidadeNova.getOrientador() != null) ? new BigDecimal(entidadeNova.getOrientador().shortValue()) : null);
            stmt.setString(12, entidadeNova.getObs());
            stmt.setTimestamp(13, (entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(14, entidadeNova.getTipo());
            stmt.setTimestamp(15, (entidadeNova.getDt_fim() != null) ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Post-update reads back only the error slot. Neither entity is modified.
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Método chamado durante a validação ou execucao de evento de PRE
     * DELETE.Deve retornar uma string vazia para evento que sucedeu, se foi uma
     * validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidade - Objeto Ly_orientadores para validar.
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePrD(Ly_orientadores entidade) {
        // Verificar se existe evento externo de delete.
        if (!this.existeEP("a_APrD_LY_ORIENTADORES")) {
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ORIENTADORES(?,?,?,?,?,?,?,?)}")) {
            // Eight slots: the error text followed by the seven columns in definition order.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, (entidade.getOrientador() != null) ? new BigDecimal(entidade.getOrientador().shortValue()) : null);
            stmt.setString(5, entidade.getObs());
            stmt.setTimestamp(6, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(7, entidade.getTipo());
            stmt.setTimestamp(8, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // The pre-delete procedure can rewrite the entity being removed. Its slots 2 to 8 are
            // copied back, and a NULL number is read as 0.
            entidade.setNum_func(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setOrientador(stmt.getShort(4));
            entidade.setObs(stmt.getString(5));
            entidade.setData(stmt.getTimestamp(6));
            entidade.setTipo(stmt.getString(7));
            entidade.setDt_fim(stmt.getTimestamp(8));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Método chamado durante a validação ou execucao de evento de POST
     * DELETE.Deve retornar uma string vazia para evento que sucedeu, se foi uma
     * validação, ou a string contendo o erro capturado se foi execução.
     *
     * @param entidade - Objeto Ly_orientadores para validar.
     * @return Caso não exista error, retorna null ou vazio.
     */
    @Override
    protected String executePoD(Ly_orientadores entidade) {
        // Verificar se existe evento externo de delete.
        if (!this.existeEP("a_APoD_LY_ORIENTADORES")) {
            return null;
        }

        // Pegar a conexao com bando de dados.
        Connection conn = getRepositorio().getConnection();

        // Variáveis para armazenar dados do retorno do evento.
        String erro = "";

        // Executar procedure no banco de dados.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ORIENTADORES(?,?,?,?,?,?,?,?)}")) {
            // Same eight-slot layout as the pre-delete call.

            // Colocar valores nas variáveis de saída, caso hajam.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.setBigDecimal(4, (entidade.getOrientador() != null) ? new BigDecimal(entidade.getOrientador().shortValue()) : null);
            stmt.setString(5, entidade.getObs());
            stmt.setTimestamp(6, (entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(7, entidade.getTipo());
            stmt.setTimestamp(8, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Post-delete reads back only the error slot. The entity keeps its values.
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
